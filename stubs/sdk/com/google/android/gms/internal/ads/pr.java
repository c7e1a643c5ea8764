// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import h5.a_2;

import java.util.List;

public class pr {
    public void g4(a_2 context, fw0 callback, List<String> adapters) {
    }

    public boolean l() {
        return false;
    }
}
