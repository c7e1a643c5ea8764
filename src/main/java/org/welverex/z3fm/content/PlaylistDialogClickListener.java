/*
 * Drives the playlist dialogs by kind: 0 opens the new-playlist input, 1 deletes a playlist after
 * confirmation, and 2 cancels a dialog and then passes the click on to another listener. The
 * two-argument constructor always builds the wrapping kind 2; the three-argument one takes the
 * kind as given.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.z2fm.app.R;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.internal.LinkedTreeMap;

import org.welverex.z3fm.account.DeletePlaylistTask;
import org.welverex.z3fm.standart.DialogUtils;

public final class PlaylistDialogClickListener
implements View.OnClickListener {
    /**
     * Fixes how owner and payload are cast; a mismatched pair fails on click.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public PlaylistDialogClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public PlaylistDialogClickListener(AlertDialog alertDialog, View.OnClickListener onClickListener) {
        this.kind = 2;
        this.payload = alertDialog;
        this.owner = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TrackListController trackListController = (TrackListController)this.owner;
                AlertDialog alertDialog = (AlertDialog)this.payload;
                Context context = trackListController.context;
                DialogUtils.InputDialog inputDialog = DialogUtils.createInputDialog(context, context.getString(R.string.new_playlist), context.getString(R.string.name));
                // OK goes to DialogActionListener kind 1, which creates the playlist from the
                // trimmed name.
                inputDialog.okButton.setOnClickListener(new DialogActionListener(trackListController, 1, inputDialog));
                inputDialog.cancelButton.setOnClickListener(new DismissClickListener(1, inputDialog));
                inputDialog.dialog.show();
                // The new input is shown before the old dialog is cancelled.
                alertDialog.cancel();
                return;
            }
            case 1: {
                TrackListController.PlaylistAdapter playlistAdapter = (TrackListController.PlaylistAdapter)this.owner;
                LinkedTreeMap jsonMap = (LinkedTreeMap)this.payload;
                // The id becomes text via String.valueOf, so a missing id is sent as "null".
                new DeletePlaylistTask(playlistAdapter.owner.context, String.valueOf(jsonMap.get("id"))).execute(new String[0]);

                // close every dialog that is still open
                Iterator<AlertDialog> iterator = DialogUtils.openDialogs.iterator();
                while (iterator.hasNext()) {
                    AlertDialog alertDialog = iterator.next();
                    try {
                        alertDialog.cancel();
                    }
                    catch (Exception exception) {}
                }
                return;
            }
            default: {
                AlertDialog alertDialog = (AlertDialog)this.payload;
                View.OnClickListener onClickListener = (View.OnClickListener)this.owner;
                ArrayList<AlertDialog> openDialogs = DialogUtils.openDialogs;
                // The wrapped listener runs after the cancel and receives the same view.
                alertDialog.cancel();
                onClickListener.onClick(view);
                return;
            }
        }
    }
}
