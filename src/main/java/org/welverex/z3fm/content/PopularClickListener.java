/*
 * Click listener whose kind picks both the action and the type of its target: a
 * TrackListController for kinds 0 and 1, and a DialogUtils.InputDialog for any other kind, so a
 * target of the wrong type fails at the cast.
 */
package org.welverex.z3fm.content;

import android.view.View;

import org.welverex.z3fm.standart.DialogUtils;

import com.google.gson.internal.LinkedTreeMap;
import app.player.MediaSessionHelper;

public final class PopularClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public PopularClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 downloads the current track, kind 1 loads the popular list, and any other kind
        // cancels an InputDialog target.
        switch (kind) {
            case 0: {
                // The download runs on the player's own task for whatever track is current at
                // click time.
                MediaSessionHelper p = ((TrackListController) target).player;
                LinkedTreeMap track = p.getCurrentSong();
                p.new DownloadTask(track).execute(new String[0]);

                break;
            }
            case 1: {
                TrackListController c = (TrackListController) target;
                // The source is set before the load starts, as the favorites and storage listeners
                // also do.
                c.sourceType = ContentType.POPULAR;
                c.new LoadTask(false).execute(new String[0]);
                break;
            }
            default: {
                ((DialogUtils.InputDialog) target).dialog.cancel();
            }
        }
    }
}
