/*
 * Cancel listener that shrinks a LinearLayout to zero height by changing the shared params and
 * applying them again; DialogUtils pairs it with ShowLayoutListener on the same params object.
 */
package org.welverex.z3fm.standart;

import android.content.DialogInterface;
import android.widget.LinearLayout;

public final class CancelLayoutListener implements DialogInterface.OnCancelListener {
    public final LinearLayout.LayoutParams layoutParams;
    public final LinearLayout layout;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.layoutParams.height = 0;
        this.layout.setLayoutParams(this.layoutParams);
    }

    public CancelLayoutListener(LinearLayout.LayoutParams layoutParams, LinearLayout layout) {
        this.layoutParams = layoutParams;
        this.layout = layout;
    }
}
