// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zl1 {
    public zl1(wi1 futures, boolean allMustSucceed, Executor executor, Object callable) {
    }
}
