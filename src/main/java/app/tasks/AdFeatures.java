/*
 * Holds the feature named "additional_video_csi", alone and as a one-element array.
 */
package app.tasks;

import com.google.android.gms.common.Feature;

public final class AdFeatures {

    public static final Feature additionalVideoCsi = new Feature("additional_video_csi");

    public static final Feature[] featureList = {
            additionalVideoCsi
    };
}
