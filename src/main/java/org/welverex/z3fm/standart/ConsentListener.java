/*
 * Receives the Huawei consent update result and always ends by calling AdsManager.initHuaweiAds
 * with a ConsentStatus value. If consent is needed and the status is unknown, it records the
 * returned providers and uses non-personalized; if consent is not needed, it uses personalized. If
 * consent is needed and the status is known, that status passes through unchanged, and a failure
 * uses non-personalized.
 */
package org.welverex.z3fm.standart;

import com.huawei.hms.ads.consent.bean.AdProvider;
import com.huawei.hms.ads.consent.constant.ConsentStatus;
import com.huawei.hms.ads.consent.inter.ConsentUpdateListener;

import java.util.ArrayList;
import java.util.List;

public final class ConsentListener implements ConsentUpdateListener {
    /**
     * This is the same list AdsManager's handler created for the request.
     */
    public final List consentAdProviders;

    @Override
    public final void onSuccess(ConsentStatus consentStatus, boolean isNeedConsent, List<AdProvider> adProviders) {
        // Обрабатываем результат.
        if (isNeedConsent) {

            if (consentStatus == ConsentStatus.UNKNOWN) {
                // The list is refilled in place, so the holder that created it sees the providers.
                List providers = this.consentAdProviders;
                providers.clear();
                providers.addAll(adProviders);
                // The user was never asked, so ads stay non-personalized.
                consentStatus = ConsentStatus.NON_PERSONALIZED;
            }

        } else {
            // Если согласие получать не нужно, изменяем статус на PERSONALIZED.
            consentStatus = ConsentStatus.PERSONALIZED;
        }

        AdsManager.initHuaweiAds(consentStatus.getValue());

    }

    @Override
    public final void onFail(String failReason) {
        // Обрабатываем сообщение об ошибке.
        AdsManager.initHuaweiAds(ConsentStatus.NON_PERSONALIZED.getValue());
    }

    public ConsentListener(ArrayList adProviders) {
        this.consentAdProviders = adProviders;
    }
}
