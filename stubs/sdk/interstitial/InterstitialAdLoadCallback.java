// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }
}
