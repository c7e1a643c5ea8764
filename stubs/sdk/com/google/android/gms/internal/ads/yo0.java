// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import java.util.List;

public class yo0 implements Runnable {
    public yo0(bp0 initializer, String adapter, ap0 listener, l81 loader, List<zzbmk> slots) {
    }

    @Override
    public void run() {
    }
}
