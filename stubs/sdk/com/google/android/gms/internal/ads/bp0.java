// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public class bp0 {
    public Errors e;
    public Object f;
    public Loaders h;
    public Executor i;
    public Executor j;
    public ScheduledExecutorService k;
    public eo0 l;
    public Events o;
    public xa1 p;

    public void d(String adapter, int latency, String description, boolean ready) {
    }

    public static class Errors {
        public void c(Throwable error) {
        }
    }

    public static class Events {
        public void b(String event) {
        }

        public void q(String adapter) {
        }
    }

    public static class Loaders {
        public l81 b(String adapter, JSONObject params) throws e81 {
            return null;
        }
    }
}
