// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class eu {
    public eu(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
