// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package r4;

import com.google.android.gms.internal.ads.m81;

public class c_2 {
    public m81 e;
}
