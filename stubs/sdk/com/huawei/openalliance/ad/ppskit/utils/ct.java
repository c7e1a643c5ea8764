// Stand-in for Huawei's ads SDK class (not served): only the members the app's files touch.
package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;

public class ct {
    public static int E(Context context) {
        return 0;
    }

    public static int m() {
        return 0;
    }
}
