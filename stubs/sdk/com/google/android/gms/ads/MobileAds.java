// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * This calls the listener at once, unlike the real SDK, which calls it when initialization
     * completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void a(Context context, OnInitializationCompleteListener listener) {
        initialize(context, listener);
    }
}
