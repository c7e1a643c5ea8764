// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzq;

public class t5_2 {
    public void c() {
    }

    public void e() {
    }

    public Worker f() {
        return null;
    }

    public void H(zzq app) {
    }

    public void m(zzac property, zzq app) {
    }

    public void o(zzq app) {
    }

    public void p(zzac property, zzq app) {
    }

    public zzq x(String appId) {
        return null;
    }

    public static class Worker {
        public void h() {
        }
    }
}
