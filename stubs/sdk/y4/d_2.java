// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package y4;

import android.content.Context;

public class d_2 {
    public static long a(Context context) {
        return 0;
    }
}
