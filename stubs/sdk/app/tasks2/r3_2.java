// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package app.tasks2;

import android.content.Context;

public class r3_2 {
    public static Object a(Context context, i2_2 request) {
        return null;
    }
}
