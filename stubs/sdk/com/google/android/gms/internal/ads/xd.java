// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import java.util.List;

public class xd {
    public Object a;
    public List c;

    public void a(wd content) {
    }
}
