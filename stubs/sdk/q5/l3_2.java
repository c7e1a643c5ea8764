// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

import android.content.Context;

import com.google.android.gms.measurement.internal.zzac;

public class l3_2 {
    public Context a_5;
    public d_2 g_2;
    public m2_2 i;
    public z5_2 l;

    public static void i(Object component) {
    }

    public static void k(Object component) {
    }

    public boolean e() {
        return false;
    }

    public Ids p() {
        return null;
    }

    public Store t() {
        return null;
    }

    public static class Ids {
        public String m() {
            return null;
        }
    }

    public static class Store {
        public void m(zzac property) {
        }
    }
}
