// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import ads.AdListener;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(d4.f_2 size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Loads an ad: the stand-in has none to load. */
    public void a(d4.e_2 request) {
    }
}
