// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class db1 {
    public static void B(db1 entries, cb1 entry) {
    }

    public int x() {
        return 0;
    }
}
