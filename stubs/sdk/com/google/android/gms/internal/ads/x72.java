// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class x72 {
    public Target a;
    public int c;
    public Object d;

    public void c(boolean processed) {
    }

    public static class Target {
        public void a(int type, Object payload) throws e62 {
        }
    }
}
