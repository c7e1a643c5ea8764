// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class l00 {
    public void b(Object value) {
    }

    public void c(Throwable error) {
    }
}
