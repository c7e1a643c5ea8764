// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzaw;

public class z5_2 {
    public zzaw o0(String appId, String name, Bundle params, String origin, long creationTimestamp, boolean checkName) {
        return null;
    }
}
