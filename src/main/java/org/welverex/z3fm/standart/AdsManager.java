/*
 * Static hub for ad work that holds the current activity, application context, an ads-enabled flag
 * and consent state, which the loaders and the handler read when they run. consentHandler runs a
 * two-step consent flow: a message with what 100 schedules a 200 message one second later, and
 * that message resets Huawei consent to unknown and requests an update whose ConsentListener ends
 * in initHuaweiAds. Both steps act only while the activity has window focus. loadInterstitialAd
 * and loadNativeAd do nothing unless adsEnabled is true, and they hand loaded ads to
 * InterstitialLoadCallback or NativeAdLoadListener.
 */
package org.welverex.z3fm.standart;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.widget.LinearLayout;

import ads.AdLoader;
import app.tasks.AdRequest;
import ads.VideoOptions;
import client.AdListenerWrapper;
import client.AdLoaderBuilderClient;

import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.xz;
import com.google.android.gms.internal.ads.zzbfw;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;
import com.huawei.hms.ads.consent.bean.AdProvider;
import com.huawei.hms.ads.consent.constant.ConsentStatus;
import com.huawei.hms.ads.consent.inter.Consent;

import consentinfo.ConsentState;
import interstitial.InterstitialAd;
import nativead.NativeAdLoadListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdsManager {
    /**
     * GoogleAdsInitializer flips this with getAndSet, so the Google Mobile Ads SDK is initialized
     * at most once, however often consent succeeds.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Created when the class loads, on the looper of the thread that first touches AdsManager;
     * returning false lets the Handler's own handleMessage run afterwards, which does nothing
     * here.
     */
    public static final Handler consentHandler = new Handler(msg -> {

        // A message that arrives while the activity lacks window focus is dropped, not retried, so
        // the flow stops until another 100 is sent.
        if (AdsManager.currentActivity.hasWindowFocus()) {
            switch (msg.what) {
                case 100:

                    SharedPreferences sharedPreferences = AdsManager.appContext.getSharedPreferences("HuaweiAdsSdkSharedPreferences", Context.MODE_PRIVATE);
                    int lat = sharedPreferences.getInt("protocol", 0);
                    Message message = Message.obtain();
                    message.what = 200;
                    // Waits 1000 ms before the consent request; the 200 step checks window focus
                    // again when it runs.
                    AdsManager.consentHandler.sendMessageDelayed(message, 1000);
                    break;
                case 200:

                    // ConsentListener fills this list with the returned providers when consent is
                    // needed and the status is unknown.
                    ArrayList<AdProvider> adProviders = new ArrayList<>();
                    Consent consentInfo = Consent.getInstance(AdsManager.appContext);
                    consentInfo.setConsentStatus(ConsentStatus.UNKNOWN);
                    consentInfo.requestConsentUpdate(new ConsentListener(adProviders));
                    break;
            }
        }

        return false;
    });

    /**
     * Used for the window-focus check and captured by loadInterstitialAd to show the loaded ad.
     */
    public static Activity currentActivity;
    public static Context appContext;
    /**
     * Gate for both loaders; while it is false they return without making any request.
     */
    public static boolean adsEnabled;
    /**
     * GoogleAdsInitializer reads this to decide whether ads may be requested.
     */
    public static ConsentState consentState;

    public static void loadInterstitialAd(){

        // Captured at call time, so the ad shows in the activity that was current when loading
        // began, even if the field changes before the load ends.
        Activity activity = currentActivity;

        if(adsEnabled) {

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);

            // InterstitialLoadCallback shows the ad as soon as it loads instead of keeping it for
            // later.
            InterstitialAd.load(appContext,"YOUR_INTERSTITIAL_AD_UNIT_ID",adRequest,new InterstitialLoadCallback(activity));

        }

    }

    public static void loadNativeAd(final LinearLayout layout) {

        if(!adsEnabled) return;

        // A null layout returns early, so no request is made when there is nowhere to put the ad.
        if(layout == null) return;


        AdLoader.Builder builder = new AdLoader.Builder(appContext,"YOUR_NATIVE_AD_UNIT_ID");

        // Listener and option calls go straight to the builder's client, each in its own try, so
        // one RemoteException does not skip the later steps.
        AdLoaderBuilderClient builderLoader = builder.b;

        NativeAdLoadListener listener = new NativeAdLoadListener(layout);
        try {
            builderLoader.addNativeAdListener(new eu(listener));
        } catch (RemoteException e) {
            xz.h(e, "Failed to add google native ad listener");
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();videoOptionsBuilder.a = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);

        try {
            builderLoader.setNativeAdOptions(new zzbfw(4, false, -1, false, 1, new zzfl(videoOptions), false, 0, 0, false, 0));
        } catch (RemoteException e) {
            xz.h(e, "Failed to specify native ad options");
        }

        // Load failures reach AdListenerNoOp and are ignored without logging.
        AdListenerNoOp adListener = new AdListenerNoOp();
        try {
            builderLoader.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            xz.h(e, "Failed to set AdListener.");
        }
        // Built after every setter call, so the loader carries the listener and the options.
        AdLoader adLoader = builder.build();
        AdRequest.Builder requestBuilderAd = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilderAd);
        adLoader.loadAd(adRequest);



    }

    //region Huawei Ads initialization

    public static void initHuaweiAds(int npa_status) {

        // Existing global options are reused, so settings made elsewhere remain and only the two
        // fields below change.
        RequestOptions requestOptions;

        if(HwAds.getRequestOptions() == null) requestOptions = new RequestOptions();
        else requestOptions = HwAds.getRequestOptions();

        // npa_status is a ConsentStatus value passed by ConsentListener; it becomes the
        // non-personalized flag on every later request.
        requestOptions = requestOptions.toBuilder()
                .setTagForUnderAgeOfPromise(1)
                .setNonPersonalizedAd(npa_status)
                .build();

        // Both ConsentListener callbacks reach this method, and each call applies the options
        // again and calls init again.
        HwAds.setRequestOptions(requestOptions);

        //SDK initialization
        HwAds.init(appContext);

    }

    //endregion
}
