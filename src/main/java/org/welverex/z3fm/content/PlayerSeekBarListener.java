/*
 * Turns user drags on a seek bar into player seeks, ignoring programmatic progress changes such as
 * the one-second updaters' setProgress calls.
 */
package org.welverex.z3fm.content;

import android.widget.SeekBar;

import app.player.MediaSessionHelper;

public final class PlayerSeekBarListener
implements SeekBar.OnSeekBarChangeListener {
    public final MediaSessionHelper player;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return;
        // Progress is in seconds: 90 becomes 90000 ms; with no current song nothing is seeked.
        long positionMs = progress * 1000L;
        if (this.player.currentSong == null) return;
        MediaSessionHelper.player.seekTo(positionMs);

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public PlayerSeekBarListener(MediaSessionHelper mediaSessionHelper) {
        this.player = mediaSessionHelper;
    }
}
