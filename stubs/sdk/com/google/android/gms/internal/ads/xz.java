// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.google.android.gms.internal.ads;

public class xz {
    /** Logs an SDK error. */
    public static void h(Exception e, String message) {
    }
}
