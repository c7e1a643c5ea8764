/*
 * Show listener that sets the shared container params to wrap-content height and applies them
 * again, undoing the zero height CancelLayoutListener sets on the same params.
 */
package org.welverex.z3fm.standart;

import android.content.DialogInterface;
import android.widget.LinearLayout;

public final class ShowLayoutListener implements DialogInterface.OnShowListener {
    public final LinearLayout.LayoutParams layoutParams;
    public final LinearLayout layout;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        this.layout.setLayoutParams(this.layoutParams);
    }

    public ShowLayoutListener(LinearLayout.LayoutParams layoutParams, LinearLayout layout) {
        this.layoutParams = layoutParams;
        this.layout = layout;
    }
}
