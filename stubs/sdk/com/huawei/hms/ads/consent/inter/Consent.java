// Stand-in for Huawei's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.huawei.hms.ads.consent.inter;

import android.content.Context;

import com.huawei.hms.ads.consent.constant.ConsentStatus;

public class Consent {
    public static Consent getInstance(Context context) {
        return new Consent();
    }

    public void setConsentStatus(ConsentStatus status) {
    }

    /** The stand-in asks no one: consent is never needed. */
    public void requestConsentUpdate(ConsentUpdateListener listener) {
        listener.onSuccess(ConsentStatus.PERSONALIZED, false, new java.util.ArrayList<>());
    }
}
