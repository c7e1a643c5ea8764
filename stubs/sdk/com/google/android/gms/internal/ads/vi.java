// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

public class vi {
    public static pi B1;
    public static pi B7;
    public static pi F8;
    public static pi G7;
    public static pi H7;
    public static pi L7;
    public static pi M1;
    public static pi P;
    public static pi Z9;
    public static li e8;
    public static li f8;
    public static pi l3;
    public static pi l4;
    public static li p8;
    public static pi q5;
}
