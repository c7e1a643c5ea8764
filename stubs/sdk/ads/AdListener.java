// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package ads;

public abstract class AdListener {
    /** Called when an ad loaded: never, here. */
    public void d() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
