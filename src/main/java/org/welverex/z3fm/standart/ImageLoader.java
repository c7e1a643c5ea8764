/*
 * Loads images into ImageViews through the Picasso singleton set in Global, clipping each view to
 * its outline. loadImageWithPlaceholder first sets a drawable background, then tries a cache-only
 * load, and if that fails makes a normal load, logging only when both fail.
 */
package org.welverex.z3fm.standart;

import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.z2fm.app.R;

import androidx.core.content.ContextCompat;

public final class ImageLoader {

    public static void loadImage(ImageView imageView, String url) {

        imageView.setClipToOutline(true);

        // An empty url is passed as null, so Picasso makes no network request.
        Picasso.get()
                .load(url.isEmpty() ? null : url)
                .into(imageView, null);

    }

    public static void loadImageWithPlaceholder(ImageView imageView, String url, int placeholder) {

        imageView.setBackground(ContextCompat.getDrawable(Global.instance, placeholder));
        imageView.setClipToOutline(true);

        // The literal text null shows the launcher icon without any request.
        if(url.equals("null")) {

            imageView.setImageResource(R.mipmap.ic_launcher);

            return;

        }

        RequestCreator imageLoader = Picasso.get().load(url.isEmpty() ? null : url);
        // OFFLINE reads only the cache, and a miss triggers onError and the retry below.
        imageLoader.networkPolicy(NetworkPolicy.OFFLINE);
        imageLoader.error(R.mipmap.ic_launcher);
        imageLoader.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception caught) {

                // The retry keeps the default network policy, so both the cache and the network
                // are tried.
                RequestCreator imageLoader = Picasso.get().load(url);
                imageLoader.error(R.mipmap.ic_launcher);

                imageLoader.into(imageView, new Callback() {
                    @Override
                    public void onError(Exception localCaught) {

                        Log.v("loadImageError", "URL=" + url + "\n" + localCaught.toString());

                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }
        });
    }
}
