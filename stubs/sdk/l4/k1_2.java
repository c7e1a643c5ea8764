// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package l4;

import android.content.Context;
import android.os.RemoteException;

public class k1_2 {
    public static String C(Context context) throws RemoteException {
        return null;
    }
}
