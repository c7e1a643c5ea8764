/*
 * GoogleAdsInitializer passes this listener to MobileAds.initialize; when initialization completes
 * it logs the status string at error level.
 */
package org.welverex.z3fm.standart;

import android.util.Log;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public final class InitStatusLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initStatus) {
        Log.e("ADSGoogle_INIT", initStatus.toString());
    }
}
