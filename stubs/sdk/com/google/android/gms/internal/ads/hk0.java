// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

import h5.a_2;

public class hk0 {
    public View H4(String assetId) {
        return null;
    }

    public View W() {
        return null;
    }

    public ViewGroup Y() {
        return null;
    }

    public a_2 d0() {
        return null;
    }

    public String e0() {
        return null;
    }

    public void u0(String assetId, View view) {
    }
}
