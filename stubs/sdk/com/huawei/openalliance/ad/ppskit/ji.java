// Stand-in for Huawei's ads SDK class (not served): only the members the app's files touch.
package com.huawei.openalliance.ad.ppskit;

public class ji {
    public static boolean a() {
        return false;
    }

    public static void a(String tag, String message, Object... args) {
    }

    public static void b(String tag, String message, Object... args) {
    }

    public static void c(String tag, String message) {
    }

    public static void d(String tag, String message) {
    }
}
