// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package ads;

import android.content.Context;

import app.tasks.AdRequest;
import client.AdLoaderBuilderClient;

public class AdLoader {
    /**
     * This does nothing, unlike the real SDK, which reports a load or a failure.
     */
    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public final AdLoaderBuilderClient b = new AdLoaderBuilderClient();

        public Builder(Context context, String adUnitId) {
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
