// Stand-in for Huawei's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.huawei.hms.ads.consent.constant;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN;

    public int getValue() {
        return ordinal();
    }
}
