// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class wd {
    public int k;

    public wd(int f, int g, int h, int i, int j, int k, int l, int o) {
    }

    public void b() {
    }
}
