// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package a5;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import r5.b_2;

public class g0_2 {
    public static b_2 h;
    public Set<Scope> d;
    public SignInClient f;
    public f0_2 g;

    public static class SignInClient {
        public void f() {
        }
    }
}
