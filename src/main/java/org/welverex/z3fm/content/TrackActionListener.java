/*
 * Each instance is bound to one track and reaches the player through its owner controller.
 */
package org.welverex.z3fm.content;

import android.view.View;

import com.google.gson.internal.LinkedTreeMap;

/**
 * Mode 0 downloads the track through the player's DownloadTask, and any other mode shares it.
 */
public final class TrackActionListener implements View.OnClickListener {
    public final int mode;
    public final TrackListController owner;
    public final LinkedTreeMap track;

    public TrackActionListener(final TrackListController paramTrackListController, final LinkedTreeMap paramTrack, final int paramInt) {
        mode = paramInt;
        owner = paramTrackListController;
        track = paramTrack;
    }

    @Override
    public void onClick(final View paramView) {
        switch (mode) {
            case 0:
                // owner.player is read at click time, so it must be non-null when the user taps.
                // DownloadTask is an inner class of the player. It is started with an empty
                // argument array, so the track passed to its constructor is its only input.
                owner.player.new DownloadTask(track).execute(new String[0]);

                return;
            default:
                owner.player.shareSong(track);
        }
    }
}
