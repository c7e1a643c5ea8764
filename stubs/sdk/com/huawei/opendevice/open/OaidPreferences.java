// Stand-in for the type of Huawei's PpsOaidManager.a (not served; its name is not in the app's files): only c().
package com.huawei.opendevice.open;

import android.content.SharedPreferences;

public class OaidPreferences {
    public SharedPreferences c() {
        return null;
    }
}
