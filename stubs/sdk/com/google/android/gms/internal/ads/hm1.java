// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import z5.m_2;

public class hm1 {
    public static jm1 P(gm0 request) {
        return null;
    }

    public static m_2 T(l00 future, long timeout, TimeUnit unit, ScheduledExecutorService executor) {
        return null;
    }
}
