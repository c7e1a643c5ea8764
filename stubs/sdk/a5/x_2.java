// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package a5;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.b_2;

import java.util.Set;

public class x_2 implements f0_2 {
    public Client a;
    public b_2 c;
    public Set<Scope> d;
    public boolean e;

    public void b(ConnectionResult result) {
    }

    public static class Client {
        public void b(b_2 account, Set<Scope> scopes) {
        }
    }
}
