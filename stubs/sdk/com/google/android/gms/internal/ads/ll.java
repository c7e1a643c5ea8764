// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import h5.a_2;

public class ll {
    public a_2 X() throws RemoteException {
        return null;
    }
}
