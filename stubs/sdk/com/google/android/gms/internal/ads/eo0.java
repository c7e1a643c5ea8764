// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.List;

public class eo0 {
    public List b;

    public void b(String adapter) {
    }

    public HashMap e() {
        return null;
    }
}
