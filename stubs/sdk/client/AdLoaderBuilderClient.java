// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.zzbfw;

public class AdLoaderBuilderClient {
    public void addNativeAdListener(eu listener) throws RemoteException {
    }

    public void setNativeAdOptions(zzbfw options) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
    }
}
