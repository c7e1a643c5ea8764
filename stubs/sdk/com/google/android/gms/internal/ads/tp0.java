// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class tp0 {
    public qp0 c;
    public Bridge d;

    public static class Bridge {
        public void a(String key, String value) {
        }
    }
}
