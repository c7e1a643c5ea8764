// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import h5.a_2;

public class jd implements ld {
    public jd(IBinder remote) {
    }

    @Override
    public void W1(a_2 context) {
    }
}
