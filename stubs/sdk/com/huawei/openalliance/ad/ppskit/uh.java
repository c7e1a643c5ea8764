// Stand-in for Huawei's ads SDK class (not served): only the members the app's files touch.
package com.huawei.openalliance.ad.ppskit;

public class uh {
    public static String a(String alias, String content) {
        return null;
    }
}
