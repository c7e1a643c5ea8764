/*
 * Refreshes the mini player's time label and seek bar from the shared player once a second by
 * posting itself back onto the seek bar.
 */
package org.welverex.z3fm.content;

import android.widget.ProgressBar;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.TimeUnit;

import org.welverex.z3fm.standart.TextUtils2;

import app.player.MediaSessionHelper;

public final class MiniPlayerProgressUpdater
implements Runnable {
    public final MainViews view;
    public final MediaSessionHelper player;

    public MiniPlayerProgressUpdater(MainViews mainViews, MediaSessionHelper mediaSessionHelper) {
        this.view = mainViews;
        this.player = mediaSessionHelper;
    }

    @Override
    public final void run() {
        // Minutes plus leftover seconds: 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, so
        // "2:05"; minutes are not wrapped at an hour.
        String time = String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(MediaSessionHelper.getPosition()), TimeUnit.MILLISECONDS.toSeconds(MediaSessionHelper.getPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(MediaSessionHelper.getPosition())));
        MainViews mainViews = this.view;
        TextUtils2.setText(mainViews.time, time);
        ProgressBar progressBar = mainViews.seekBar;
        ExoPlayer exoPlayer = MediaSessionHelper.player;
        // Bar units are seconds; buffered position counts as 0 while no ExoPlayer exists.
        progressBar.setSecondaryProgress((int)(exoPlayer == null ? 0L : exoPlayer.getBufferedPosition()
) / 1000);
        mainViews.seekBar.setProgress((int)MediaSessionHelper.getPosition() / 1000);
        mainViews.seekBar.postDelayed(this, 1000L);
    }
}
