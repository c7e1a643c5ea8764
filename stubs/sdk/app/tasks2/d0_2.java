// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package app.tasks2;

import android.os.RemoteException;

public class d0_2 {
    public void R2(Object request) throws RemoteException {
    }
}
