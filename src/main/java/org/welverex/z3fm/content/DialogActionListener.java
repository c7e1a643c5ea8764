/*
 * Handles account and playlist dialog buttons by kind; kinds 0 and 1 need a TrackListController
 * owner, the rest a PlaylistAdapter owner. Kind 0 and the delete kind open a confirm dialog whose
 * own listener does the work, while kind 1 acts directly.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.z2fm.app.R;

import com.google.gson.internal.LinkedTreeMap;

import org.welverex.z3fm.account.PlaylistsTask;
import org.welverex.z3fm.standart.DialogUtils;

/**
 * Click handler: kind 0 asks to log out, 1 creates a playlist, any other kind asks to delete a
 * playlist; owner and payload types depend on kind.
 */
public final class DialogActionListener
implements View.OnClickListener {
    /**
     * Picks the branch and so fixes which types owner and payload are cast to.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogActionListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TrackListController trackListController = (TrackListController)this.owner;
                AlertDialog alertDialog = (AlertDialog)this.payload;
                Context context = trackListController.context;
                // The dialog passed as payload is handed on, with kind 1, to the listener run when
                // the user confirms.
                DialogUtils.showAskDialog(context, context.getString(R.string.exit_from_account), new LoadTrackClickListener(trackListController, alertDialog, 1));
                return;
            }
            case 1: {
                TrackListController trackListController = (TrackListController)this.owner;
                DialogUtils.InputDialog inputDialog = (DialogUtils.InputDialog)this.payload;
                // The name is trimmed but not checked, so an empty entry is still sent.
                String name = inputDialog.input.getText().toString().trim();
                Context context = trackListController.context;
                new PlaylistsTask(context, name).execute(new String[0]);
                inputDialog.dialog.cancel();
                return;
            }
        }
        // Fallthrough kinds require a PlaylistAdapter owner and a LinkedTreeMap payload.
        TrackListController.PlaylistAdapter playlistAdapter = (TrackListController.PlaylistAdapter)this.owner;
        LinkedTreeMap jsonMap = (LinkedTreeMap)this.payload;
        Context context = playlistAdapter.owner.context;

        // On confirm, PlaylistDialogClickListener kind 1 deletes the playlist by the map's id and
        // cancels every open dialog.
        DialogUtils.showAskDialog(context, context.getString(R.string.delete_playlist), new PlaylistDialogClickListener(playlistAdapter, 1, jsonMap));
    }
}
