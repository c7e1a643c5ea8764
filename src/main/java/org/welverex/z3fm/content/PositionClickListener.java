/*
 * Plays the tapped row: sets the player's index to this row's position, starts playback, then asks
 * the controller to update its view.
 */
package org.welverex.z3fm.content;

import android.view.View;

import app.player.MediaSessionHelper;

public final class PositionClickListener
implements View.OnClickListener {
    public final TrackListController.TrackAdapter adapter;
    /**
     * Row index in the adapter, used directly as the player's index.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        TrackListController trackListController = this.adapter.owner;
        MediaSessionHelper mediaSessionHelper = trackListController.player;
        // The index must be set before play, which plays the track at index.
        mediaSessionHelper.index = this.position;
        mediaSessionHelper.play();

        trackListController.updateView();
    }

    public PositionClickListener(TrackListController.TrackAdapter trackAdapter, int position) {
        this.adapter = trackAdapter;
        this.position = position;
    }
}
