// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package k4;

import com.google.android.gms.internal.ads.uz;

public class p_2 {
    public static p_2 f;
    public uz a;
}
