/*
 * Click listener that cancels its dialog, which runs the dialog's cancel listener, such as the one
 * DialogUtils.createDialog sets.
 */
package org.welverex.z3fm.standart;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }

    public DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
