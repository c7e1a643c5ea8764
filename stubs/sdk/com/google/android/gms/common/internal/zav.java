// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public class zav {
    public IBinder b;
    public ConnectionResult c;
}
