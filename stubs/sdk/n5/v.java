// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package n5;

import android.content.Context;

public class v {
    private static final v instance = new v();
    private final g1_2 consentInformation = new g1_2();

    public static v a(Context context) {
        return instance;
    }

    public g1_2 b() {
        return consentInformation;
    }
}
