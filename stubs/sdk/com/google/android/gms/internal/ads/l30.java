// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class l30 {
    public void V0(la0 callback) {
    }
}
