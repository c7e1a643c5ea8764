// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.view.View;

public class kj0 {
    public il c;
    public View d;
    public l30 j;
    public View o;

    public int f() {
        return 0;
    }

    public l30 k() {
        return null;
    }
}
