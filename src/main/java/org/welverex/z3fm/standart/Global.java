/*
 * Application that stores itself in instance and installs process-wide HTTPS defaults: an SSL
 * context using CustomTrustManager, backed by the platform manager and a key store holding the raw
 * certificate resource, plus WhitelistHostnameVerifier. It then allows all operations on the main
 * thread under StrictMode. Last, it sets the Picasso singleton to download through OkHttp with a
 * 100 MiB disk cache.
 */
package org.welverex.z3fm.standart;

import android.app.Application;
import android.os.StrictMode;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.z2fm.app.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class Global extends Application {
    public static Global instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first because the certificate resource is read through Global.instance, and
        // ImageLoader also reads it for drawables.
        instance = this;

        // Nothing here adds hosts, so WhitelistHostnameVerifier falls back to the platform
        // verifier for every host.
        ArrayList<String> allowedHosts = new ArrayList<>();

        try {

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the system's default CA set.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            InputStream inputStream = Global.instance.getResources().openRawResource(R.raw.certificate);
            Certificate certificate = CertificateFactory.getInstance("X509").generateCertificate(inputStream);
            inputStream.close();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            // The single bundled certificate becomes entry ca, the anchor CustomTrustManager uses
            // when the platform check fails.
            keyStore.setCertificateEntry("ca", certificate);
            kmf.init(keyStore, "KEYSTORE_PASSWORD".toCharArray());
            KeyManager[] keyManagers = kmf.getKeyManagers();
            TrustManager[] trustManagers = { new CustomTrustManager(keyStore, defaultTrustManager) };
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(keyManagers, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new WhitelistHostnameVerifier(allowedHosts));

        }catch (Exception e){
            // If any step throws, the rest of the block is skipped and the app continues with
            // whatever defaults were already set.
            e.getLocalizedMessage();
        }

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //region Initialize Picasso

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 100 × 1024 × 1024 = 104,857,600 bytes of cache in the app cache directory.
        builder.cache(new Cache(getCacheDir(), 100L * 1024L * 1024L));
        // Read after the try block, so this is WhitelistHostnameVerifier only if setup reached
        // setDefaultHostnameVerifier.
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        Picasso.Builder builder_picasso = new Picasso.Builder(this);
        OkHttp3Downloader downloader = new OkHttp3Downloader(builder.build());
        builder_picasso.downloader(downloader);
        Picasso built = builder_picasso.build();

        // Picasso rejects a second singleton, so this runs in onCreate, before any Picasso.get
        // such as those in ImageLoader.
        Picasso.setSingletonInstance(built);


        //endregion

    }

}
