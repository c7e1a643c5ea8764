// Stand-in for Huawei's ads SDK class (not served): only the members the app's files touch.
package com.huawei.openalliance.ad.ppskit;

public class ug {
    public static ug a(int type) {
        return null;
    }

    public boolean c() {
        return false;
    }

    public void a(String alias) {
    }

    public void b() {
    }
}
