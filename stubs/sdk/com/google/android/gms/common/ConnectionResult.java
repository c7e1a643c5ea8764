// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.common;

public class ConnectionResult {
    public int b;

    /**
     * The code is dropped and b stays 0, unlike the real class.
     */
    public ConnectionResult(int b) {
    }
}
