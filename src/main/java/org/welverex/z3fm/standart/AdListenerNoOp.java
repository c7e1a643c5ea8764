/*
 * Ad listener that overrides the load-failure callback with an empty body, so failures are
 * ignored.
 */
package org.welverex.z3fm.standart;

import ads.AdListener;
import ads.LoadAdError;

public final class AdListenerNoOp extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }
}
