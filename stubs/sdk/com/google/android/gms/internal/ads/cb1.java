// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class cb1 {
    public static yy1 x() {
        return null;
    }

    public static void z(cb1 wrapper, za1 entry) {
    }
}
