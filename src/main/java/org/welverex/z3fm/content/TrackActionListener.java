package org.welverex.z3fm.content;

import android.view.View;

/**
 * Mode 0 plays the track through the player's PlayTrackTask, and any other mode shares it.
 */
public final class TrackActionListener implements View.OnClickListener {
    public final int mode;
    public final TrackListController owner;
    public final s6.i_2 track;

    public TrackActionListener(final TrackListController paramTrackListController, final s6.i_2 paramTrack, final int paramInt) {
        mode = paramInt;
        owner = paramTrackListController;
        track = paramTrack;
    }

    @Override
    public void onClick(final View paramView) {
        switch (mode) {
            case 0:
                owner.player.new PlayTrackTask(track).execute();
                return;
            default:
                owner.player.shareSong(track);
        }
    }
}
