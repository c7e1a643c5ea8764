// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class v91 {
    public Owner f;

    public static class Owner {
        public Events c;
    }

    public static class Events {
        public void z(r91 event) {
        }
    }
}
