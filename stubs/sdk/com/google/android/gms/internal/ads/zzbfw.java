// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzfl;

public class zzbfw {
    public zzbfw(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages, int adChoicesPlacement, zzfl videoOptions, boolean customMuteThisAd, int mediaAspectRatio, int a, boolean b, int c) {
    }
}
