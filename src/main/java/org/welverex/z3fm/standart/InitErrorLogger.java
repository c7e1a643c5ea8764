/*
 * Initialization-complete listener that writes the status object's string form to the error log
 * under tag ADSGoogle_INIT.
 */
package org.welverex.z3fm.standart;

import android.util.Log;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public final class InitErrorLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus error) {
        Log.e("ADSGoogle_INIT", error.toString());
    }
}
