// Stand-in for Huawei's ads SDK class (not served): only the members the app's files touch.
package com.huawei.openalliance.ad.ppskit.utils;

public class q_2 {
    public static void m(Runnable runnable) {
    }
}
