/*
 * Handles the account button and the forgot-password action for the track list controller. Kind 0
 * shows the account dialog when someone is signed in, or the controller's login dialog otherwise.
 * Any other kind opens an input dialog that asks for an e-mail. Each button gets its own listener
 * holding the controller and, where it must close it, the dialog itself.
 */
package org.welverex.z3fm.content;

import static org.welverex.z3fm.MainActivity.accountData;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.z2fm.app.R;

import org.welverex.z3fm.standart.DialogUtils;
import org.welverex.z3fm.standart.TextUtils2;

public final class AccountClickListener implements View.OnClickListener {

    public final TrackListController controller;
    public final int kind;

    public AccountClickListener(TrackListController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TrackListController c = controller;
        switch (kind) {
            case 0: {
                // A null accountData is taken as signed out.
                if (accountData != null) {
                    View view = LayoutInflater.from(c.context).inflate(R.layout.dialog_account, null);
                    // String.valueOf turns a missing key into the text "null" rather than failing.
                    TextUtils2.setText((TextView) view.findViewById(R.id.email), String.valueOf(accountData.get("email")));
                    TextUtils2.setText((TextView) view.findViewById(R.id.name), String.valueOf(accountData.get("username")));
                    // The dialog is created before the buttons are wired because their listeners
                    // keep a reference to it, and it is shown only after all of them are set.
                    AlertDialog dialog = DialogUtils.createDialog(c.context, view);
                    view.findViewById(R.id.exit).setOnClickListener(new DialogActionListener(c, 0, dialog));
                    view.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(0, dialog));
                    view.findViewById(R.id.createPlaylist).setOnClickListener(new PlaylistDialogClickListener(c, 0, dialog));
                    view.findViewById(R.id.playlists).setOnClickListener(new PlaylistsClickListener(c, dialog, 0));
                    view.findViewById(R.id.forgotPassword).setOnClickListener(new PlayerClickListener(c, 2));
                    view.findViewById(R.id.loadTrack).setOnClickListener(new LoadTrackClickListener(c, dialog, 0));
                    dialog.show();
                } else {
                    c.showLoginDialog();
                }
                break;
            }
            default: {
                DialogUtils.InputDialog dialog = DialogUtils.createInputDialog(c.context, c.context.getString(R.string.forgot_password), "E-mail");
                dialog.okButton.setOnClickListener(new EmailDialogClickListener(c, 0, dialog));
                // PopularClickListener of kind 2 just cancels this InputDialog.
                dialog.cancelButton.setOnClickListener(new PopularClickListener(2, dialog));
                dialog.dialog.show();
            }
        }
    }
}
