// Stand-in for Huawei's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.huawei.hms.ads;

public class RequestOptions {
    public Builder toBuilder() {
        return new Builder();
    }

    /**
     * These setters ignore their values, and build gives an empty RequestOptions. Huawei's builder
     * keeps what was set.
     */
    public static class Builder {
        public Builder setTagForUnderAgeOfPromise(int tag) {
            return this;
        }

        public Builder setNonPersonalizedAd(int value) {
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions();
        }
    }
}
