// Stand-in for Huawei's ads SDK class (not served): only the members the app's files touch.
package com.huawei.opendevice.open;

import android.content.Context;

public class PpsOaidManager {
    public OaidPreferences a;
    public Object b;

    public static PpsOaidManager getInstance(Context context) {
        return null;
    }
}
