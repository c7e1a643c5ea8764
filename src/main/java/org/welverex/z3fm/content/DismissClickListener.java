/*
 * Cancels a dialog on click: kind 0 expects target to be an AlertDialog, any other kind an
 * InputDialog whose wrapped dialog is cancelled.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.view.View;

import org.welverex.z3fm.standart.DialogUtils;

public final class DismissClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((AlertDialog)this.target).cancel();
                return;
            }
        }
        ((DialogUtils.InputDialog)this.target).dialog.cancel();
    }
}
