/*
 * Handles clicks for three unrelated dialog actions, chosen by the mode fixed at construction. The
 * first and second fields carry whatever objects that mode needs. Mode 0 checks a typed email and
 * starts a password reset. Mode 1 adds a track to a playlist or removes the playing one. Any other
 * mode closes a dialog and then passes the click on to another listener.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Patterns;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;
import com.z2fm.app.R;


import org.welverex.z3fm.account.PasswordResetTask;
import org.welverex.z3fm.account.AddTrackTask;
import org.welverex.z3fm.account.RemoveTrackTask;
import org.welverex.z3fm.standart.AdsManager;
import org.welverex.z3fm.standart.DialogUtils;

/**
 * Each mode casts first and second to its own types, so passing objects of the wrong types for a
 * mode throws ClassCastException on click, not at construction.
 */
public final class EmailDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public EmailDialogClickListener(final Object paramObject, final int paramInt, final Object paramObject2) {
        mode = paramInt;
        first = paramObject;
        second = paramObject2;
    }

    @Override
    public void onClick(final View paramView) {
        switch (mode) {
            case 0:
                final TrackListController owner = (TrackListController) first;
                final DialogUtils.InputDialog input = (DialogUtils.InputDialog) second;
                final String email = input.input.getText().toString();
                final Context context = owner.context;
                // The email is checked against Android's built-in address pattern. On a mismatch
                // the input dialog stays open, so the user can correct the text and tap again.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    DialogUtils.showMessageDialog(context, context.getString(R.string.set_correct_email));
                } else {
                    new PasswordResetTask(context, email).execute();
                    // The dialog is cancelled only after the task is started, and only for a valid
                    // address.
                    input.dialog.cancel();
                }
                return;
            // Mode 1: first is the adapter and second is the tapped playlist. With no track the
            // playing track is removed from it and all open dialogs close. Otherwise the adapter's
            // track is added to it.
            case 1:
                final TrackListController.PlaylistAdapter adapter = (TrackListController.PlaylistAdapter) first;
                final LinkedTreeMap playlist = (LinkedTreeMap) second;
                if (adapter.track == null) {
                    new RemoveTrackTask(adapter.owner.context, String.valueOf(playlist.get("id"))).execute();
                    for (AlertDialog openDialog : DialogUtils.openDialogs) {
                        // Each cancel is wrapped on its own, so a dialog that fails to cancel does
                        // not stop the rest from closing.
                        try {
                            openDialog.cancel();
                        } catch (Exception ignored) {

                        }
                    }
                } else {
                    new AddTrackTask(adapter.owner.context, playlist, adapter.track).execute();
                }
                // This runs after both the add and the remove branch.
                AdsManager.loadInterstitialAd();
                return;
            default:
                final AlertDialog dialog = (AlertDialog) first;
                final View.OnClickListener positiveListener = (View.OnClickListener) second;
                // The dialog is closed before the forwarded listener runs, and that listener
                // receives the same clicked view.
                dialog.cancel();
                if (positiveListener != null) positiveListener.onClick(paramView);
        }
    }
}
