// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class wi1 {
    public static wi1 z(Iterable futures) {
        return null;
    }
}
