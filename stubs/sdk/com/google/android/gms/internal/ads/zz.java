// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;

public class zz {
    public static zz a(Context context) {
        return null;
    }

    public IBinder b(String className) {
        return null;
    }
}
