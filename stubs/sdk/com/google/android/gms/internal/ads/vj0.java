// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;

import l4.b1_2;

public class vj0 {
    public b1_2 a;
    public d81 b;
    public nj0 c;
    public kj0 d;
    public Executor h;
    public zzbfw i;
    public ij0 j;
    public static ImageView.ScaleType k;

    public static void b(RelativeLayout.LayoutParams params, int position) {
    }

    public boolean c(ViewGroup container, boolean first) {
        return false;
    }
}
