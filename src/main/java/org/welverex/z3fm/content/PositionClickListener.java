package org.welverex.z3fm.content;

import android.view.View;

import player.MediaSessionHelper;

/**
 * Starts playback of the tapped row's track and refreshes the list.
 */
public final class PositionClickListener
implements View.OnClickListener {
    public final TrackListController.TrackAdapter listener;
    public final int position;

    @Override
    public final void onClick(View view) {
        TrackListController trackListController = this.listener.this$0;
        MediaSessionHelper mediaSessionHelper = trackListController.player;
        // The index must be set before startPlayback, which plays the track at trackIndex.
        mediaSessionHelper.trackIndex = this.position;
        mediaSessionHelper.startPlayback();
        trackListController.updateView();
    }

    public PositionClickListener(TrackListController.TrackAdapter trackAdapter, int position) {
        this.listener = trackAdapter;
        this.position = position;
    }
}
