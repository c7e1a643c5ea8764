// Stand-in for Huawei's ads SDK class (not served): only the members the app's files touch.
package com.huawei.openalliance.ad.ppskit.utils;

public class da {
    public static String a(String value) {
        return null;
    }
}
