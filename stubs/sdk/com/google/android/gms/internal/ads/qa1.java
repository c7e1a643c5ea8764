// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class qa1 {
    public void A0(Throwable error) {
    }

    public Object f0() {
        return null;
    }

    public void w(String adapter) {
    }

    public void Y() {
    }

    public void y0(boolean success) {
    }
}
