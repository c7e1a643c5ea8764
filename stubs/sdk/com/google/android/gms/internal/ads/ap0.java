// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class ap0 {
    public ap0(long startTime, l00 future, bp0 initializer, qa1 builder, Object lock, String adapter) {
    }

    public void i(String error) throws RemoteException {
    }
}
