// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

import android.content.ComponentName;

public class b5_2 {
    public Object a_5;
    public c2_2 d;

    public static void v(b5_2 client, ComponentName name) {
    }

    public void h() {
    }

    public boolean n() {
        return false;
    }

    public void r() {
    }

    public void s() {
    }
}
