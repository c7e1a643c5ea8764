// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.content.Context;

import org.json.JSONObject;

public class x60 {
    public Context a;
    public Providers c;
    public Adapters d;

    public static class Providers {
        public Provider a;
    }

    public static class Provider {
        public Object d;
    }

    public static class Adapters {
        public dv0 a(String name, JSONObject params) throws e81 {
            return null;
        }
    }
}
