// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class xo0 implements Runnable {
    public xo0(long startTime, l00 future, bp0 initializer, qa1 builder, Object lock, String adapter) {
    }

    @Override
    public void run() {
    }
}
