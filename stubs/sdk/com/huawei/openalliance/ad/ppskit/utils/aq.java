// Stand-in for Huawei's ads SDK class (not served): only the members the app's files touch.
package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;

public class aq {
    public static boolean c(Context context) {
        return false;
    }
}
