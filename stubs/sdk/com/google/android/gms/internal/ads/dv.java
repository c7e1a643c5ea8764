// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class dv {
    public static dv a(Context context) {
        return null;
    }

    public void b(Throwable error, String where) {
    }
}
