// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzfl;

public class zzbfw {
    public int e;

    public zzbfw(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages, int adChoicesPlacement, zzfl videoOptions, boolean customMuteThisAd, int mediaAspectRatio, int a, boolean b, int c) {
    }
}
