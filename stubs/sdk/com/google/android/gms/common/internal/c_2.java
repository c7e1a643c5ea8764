// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public class c_2 implements b_2 {
    public c_2(IBinder remote) {
    }
}
