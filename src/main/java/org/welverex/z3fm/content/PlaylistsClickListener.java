/*
 * Each instance is bound to one dialog and one owner controller. On click it either starts a task
 * or builds a new dialog, and then cancels the dialog it was given.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.z2fm.app.R;

import org.welverex.z3fm.account.PlaylistsTask;
import org.welverex.z3fm.standart.DialogUtils;

import listeners.OkClickListener;

/**
 * Handles the account dialog buttons. Mode 0 shows the playlists, and any other mode opens the
 * registration dialog. In both cases the dialog holding the button is cancelled.
 */
public final class PlaylistsClickListener implements View.OnClickListener {
    public final int mode;
    public final TrackListController owner;
    public final AlertDialog dialog;

    public PlaylistsClickListener(final TrackListController paramTrackListController, final AlertDialog paramAlertDialog, final int paramInt) {
        mode = paramInt;
        owner = paramTrackListController;
        dialog = paramAlertDialog;
    }

    @Override
    public void onClick(final View paramView) {
        switch (mode) {
            case 0:
                // The playlists are fetched by the task. This listener only starts it and closes
                // the dialog.
                new PlaylistsTask(owner.context).execute();
                dialog.cancel();
                return;
            default:
                final Context context = owner.context;
                // A null root means the inflated layout's root params are ignored. The dialog
                // built from it sets the window size.
                final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_registr, null);
                // The fields are handed over, not read here. RegisterSubmitListener reads their
                // text only when the user presses register.
                final EditText emailField = contentView.findViewById(R.id.email);
                final EditText passwordField = contentView.findViewById(R.id.password);
                final EditText usernameField = contentView.findViewById(R.id.username);
                final AlertDialog registerDialog = DialogUtils.createDialog(context, contentView);
                // The new registration dialog, not this listener's dialog, is passed to the button
                // listeners, so each button closes the registration dialog.
                contentView.findViewById(R.id.auth).setOnClickListener(new OkClickListener(owner, registerDialog, 1));
                contentView.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(registerDialog, 1));
                contentView.findViewById(R.id.registr).setOnClickListener(new RegisterSubmitListener(owner, emailField, passwordField, usernameField, registerDialog));
                // The registration dialog is shown first and the account dialog is cancelled
                // after, so one dialog replaces the other.
                registerDialog.show();
                dialog.cancel();
        }
    }
}
