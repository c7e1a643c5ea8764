// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package a;

import com.google.android.gms.internal.ads.qa1;

public class a_2 {
    public static qa1 O(Object context, int kind) {
        return null;
    }
}
