package nativead;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Puts a loaded native ad into a list row's ad container.
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final LinearLayout layout;

    public NativeAdLoadListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        TextView headline = new TextView(layout.getContext());
        headline.setText(ad.getHeadline());
        // Old children are removed only once an ad arrives, so the container keeps its content
        // until then. Only the headline is shown.
        layout.removeAllViews();
        layout.addView(headline);
    }
}
