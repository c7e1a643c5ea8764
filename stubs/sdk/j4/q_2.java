// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package j4;

import com.google.android.gms.internal.ads.ae;

import java.util.HashMap;

import l4.k1_2;
import l4.s_2;

public class q_2 {
    public static q_2 A;
    public k1_2 c;
    public ae f;
    public Reporter g;
    public s_2 m;

    public static class Reporter {
        public String g;

        public Store b() {
            return null;
        }

        public void e(Throwable error, String where) {
        }

        public void f(Throwable error, String where) {
        }
    }

    public static class Store {
        public Settings Y() {
            return null;
        }
    }

    public static class Settings {
        public HashMap c;
        public String e;
    }
}
