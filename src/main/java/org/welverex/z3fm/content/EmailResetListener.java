/*
 * Handles two click actions on the track list, chosen by mode. Mode 0 shares the payload track
 * through the owner's player. Any other mode treats the payload as an email input dialog and asks
 * for a password reset. It validates the email exactly as EmailDialogClickListener does in its
 * mode 0.
 */
package org.welverex.z3fm.content;

import android.content.Context;
import android.util.Patterns;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;
import com.z2fm.app.R;


import org.welverex.z3fm.account.PasswordResetTask;
import org.welverex.z3fm.standart.DialogUtils;

public final class EmailResetListener implements View.OnClickListener {
    public final int mode;
    public final TrackListController owner;
    public final Object payload;

    public EmailResetListener(final TrackListController paramTrackListController,
                       final Object paramObject,
                       final int paramInt) {
        mode = paramInt;
        owner = paramTrackListController;
        payload = paramObject;
    }

    @Override
    public void onClick(final View paramView) {
        switch (mode) {
            case 0:
                // The payload must be a LinkedTreeMap in mode 0 and a DialogUtils.InputDialog in
                // other modes, or the cast throws ClassCastException.
                final LinkedTreeMap track = (LinkedTreeMap) payload;
                owner.player.shareSong(track);
                return;
            default:
                final DialogUtils.InputDialog input = (DialogUtils.InputDialog) payload;
                final String email = input.input.getText().toString();
                final Context context = owner.context;
                // An invalid address shows a message and leaves the input dialog open. A valid one
                // starts the reset and closes it.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    DialogUtils.showMessageDialog(context, context.getString(R.string.set_correct_email));
                } else {
                    new PasswordResetTask(context, email).execute();
                    input.dialog.cancel();
                }
        }
    }
}
