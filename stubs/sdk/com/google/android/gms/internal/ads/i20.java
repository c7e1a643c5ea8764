// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import consent.ConsentSuccessListener;
import initialization.OnInitializationCompleteListener;

/** The consent information update task: the stand-in's consent is always obtained. */
public class i20 implements Runnable {
    public final ConsentSuccessListener successListener;

    public i20(n5.j1_2 executor, Activity activity, u5.e_2 params, ConsentSuccessListener successListener, OnInitializationCompleteListener failureListener) {
        this.successListener = successListener;
    }

    @Override
    public void run() {
        successListener.onConsentSuccess();
    }
}
