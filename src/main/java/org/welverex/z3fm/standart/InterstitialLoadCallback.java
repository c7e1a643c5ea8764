/*
 * Load callback that shows each loaded interstitial at once in the activity captured when loading
 * started; the Object parameter is cast to InterstitialAd before showing.
 */
package org.welverex.z3fm.standart;

import android.app.Activity;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        interstitialAd.show(this.activity);
    }

    public InterstitialLoadCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    public final Activity activity;
}
