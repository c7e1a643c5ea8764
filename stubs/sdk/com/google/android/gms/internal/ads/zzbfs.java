// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class zzbfs extends RelativeLayout {
    public zzbfs(Context context, bl info, RelativeLayout.LayoutParams params) {
        super(context);
    }
}
