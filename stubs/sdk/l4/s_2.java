// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package l4;

import android.content.Context;

public class s_2 {
    public Object a;
    public boolean e;

    public void b(Context context, String d, String e) {
    }

    public boolean f(Context context, String d, String e) {
        return false;
    }
}
