// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class xz {
    public static void b(String message) {
    }

    public static void e(Throwable error, String message) {
    }

    public static void g(String message) {
    }

    public static void h(Throwable error, String message) {
    }
}
