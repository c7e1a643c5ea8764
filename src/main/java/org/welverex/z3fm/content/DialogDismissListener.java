/*
 * Cancels the dialog it holds when clicked; kind 0, 1 and any other value all take the same
 * action, so kind only chooses between equivalent branches.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import org.welverex.z3fm.standart.DialogUtils;

public final class DialogDismissListener
implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AlertDialog alertDialog = this.dialog;
                alertDialog.cancel();
                return;
            }
            case 1: {
                AlertDialog alertDialog = this.dialog;
                alertDialog.cancel();
                return;
            }
        }
        AlertDialog alertDialog = this.dialog;
        ArrayList<AlertDialog> openDialogs = DialogUtils.openDialogs;
        // cancel dismisses the dialog and also fires its cancel listener, unlike a plain dismiss.
        alertDialog.cancel();
    }
}
