/*
 * Ad listener holding one AdView and making it visible when its d callback runs; other callbacks
 * keep the inherited behaviour.
 */
package org.welverex.z3fm.standart;

import android.view.View;

import com.google.android.gms.ads.AdView;

import ads.AdListener;

public final class AdViewVisibilityListener extends AdListener {
    public final AdView adView;

    @Override
    public final void d() {
        this.adView.setVisibility(View.VISIBLE);
    }

    public AdViewVisibilityListener(AdView adView) {
        super();
        this.adView = adView;
    }
}
