// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package interstitial;

import android.app.Activity;
import android.content.Context;

import app.tasks.AdRequest;

public class InterstitialAd {
    /**
     * This stub never calls the callback. The Google Mobile Ads SDK later reports a loaded ad or a
     * failure to it.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    }

    public void show(Activity activity) {
    }
}
