// Stand-in for Huawei's ads SDK class (not served): only the members the app's files touch.
package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;

import java.security.interfaces.RSAPrivateKey;

public class ci {
    public static RSAPrivateKey c(Context context) {
        return null;
    }

    public static void a(Context context, String digest, boolean pss) {
    }

    public static String a(Context context, boolean pss) {
        return null;
    }
}
