/*
 * Consent callback that starts the Google Mobile Ads SDK once, only when AdsManager.consentState
 * allows requests, and logs the result through InitStatusLogger.
 */
package org.welverex.z3fm.standart;

import com.google.android.gms.ads.MobileAds;

import consent.ConsentSuccessListener;

public final class GoogleAdsInitializer implements ConsentSuccessListener {
    @Override
    public final void onConsentSuccess() {
        // Если согласие получено, инициализируем Mobile Ads SDK.
        if (AdsManager.consentState.canRequestAds() && !AdsManager.initStarted.getAndSet(true)) {
            MobileAds.initialize(AdsManager.appContext, new InitStatusLogger());
        }
    }
}
