// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class qp0 {
    public Part d;
    public Part e;
    public int g;
    public String h;
    public String l;
    public JSONObject m;
    public long n;
    public String o;
    public String s;

    public Object g() {
        return null;
    }

    public static class Part {
        public Object a() {
            return null;
        }
    }
}
