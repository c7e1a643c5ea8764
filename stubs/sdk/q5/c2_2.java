// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzq;

public class c2_2 {
    public void G0(String screenName, String screenClass, String packageName, long id) throws RemoteException {
    }

    public void t4(zzq app) throws RemoteException {
    }
}
