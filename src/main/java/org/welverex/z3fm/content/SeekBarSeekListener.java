/*
 * Seeks the shared ExoPlayer when the user moves a seek bar; touch start and stop are ignored.
 */
package org.welverex.z3fm.content;

import android.widget.SeekBar;

import app.player.MediaSessionHelper;

public final class SeekBarSeekListener
implements SeekBar.OnSeekBarChangeListener {
    public final MediaSessionHelper player;

    public SeekBarSeekListener(MediaSessionHelper mediaSessionHelper) {
        this.player = mediaSessionHelper;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return;
        long positionMs = progress * 1000L;
        // Progress 45 seeks to 45000 ms, but only while a song is loaded, so dragging an idle bar
        // does nothing.
        if (this.player.currentSong == null) return;
        MediaSessionHelper.player.seekTo(positionMs);

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
