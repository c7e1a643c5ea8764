// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package k4;

import com.google.android.gms.internal.ads.pi;

public class r_2 {
    public static r_2 d;
    public Flags c;

    public static class Flags {
        public Object a(pi flag) {
            return null;
        }
    }
}
