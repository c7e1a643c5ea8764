// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.measurement.internal;

public class zzq {
    public String a;
}
