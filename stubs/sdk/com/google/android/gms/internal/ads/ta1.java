// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class ta1 {
    public long a;
    public boolean b;
    public int c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public long k;
    public int l;
    public int m;
    public int n;
}
