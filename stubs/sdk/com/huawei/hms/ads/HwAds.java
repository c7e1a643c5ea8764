// Stand-in for Huawei's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    private static RequestOptions requestOptions;

    public static RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public static void setRequestOptions(RequestOptions options) {
        requestOptions = options;
    }

    /**
     * Does nothing here, unlike Huawei's HwAds.init, which starts the ads SDK.
     */
    public static void init(Context context) {
    }
}
