// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.google.android.gms.ads.internal.client;

import ads.VideoOptions;

public class zzfl {
    public zzfl(VideoOptions options) {
    }
}
