// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.AbstractCollection;

public class xa1 implements Runnable {
    public static Object j;
    public static Object k;
    public Context a;
    public Key b;
    public yy1 c;
    public String d;
    public long e;
    public Statuses f;
    public AbstractCollection g;
    public boolean h;

    public static boolean a() {
        return false;
    }

    public void b(Object event) {
    }

    @Override
    public void run() {
    }

    public static class Key {
        public String a;
    }

    public static class Statuses {
        public ln0 a(String adapter) {
            return null;
        }
    }
}
