package org.welverex.z3fm.content;

import android.view.View;

import org.welverex.z3fm.standart.DialogUtils;

import s6.JsonMap;
import v8.MediaSessionHelper;

public final class PopularClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public PopularClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 replays the current track, kind 1 loads the popular list, and any other kind
        // cancels an InputDialog target.
        switch (kind) {
            case 0: {
                MediaSessionHelper p = ((TrackListController) target).player;
                JsonMap track = p.getCurrentTrack();
                // This starts playback of the current track again.
                p.new PlayTrackTask(track).execute(new String[0]);
                break;
            }
            case 1: {
                TrackListController c = (TrackListController) target;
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
