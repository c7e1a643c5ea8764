/*
 * Same one-second loop as the mini player's updater, but it writes to the full-screen time label
 * and seek bar.
 */
package org.welverex.z3fm.content;

import android.widget.ProgressBar;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.TimeUnit;

import org.welverex.z3fm.standart.TextUtils2;

import app.player.MediaSessionHelper;

public final class PlaybackProgressUpdater
implements Runnable {
    public final MainViews view;
    public final MediaSessionHelper player;

    public PlaybackProgressUpdater(MainViews mainViews, MediaSessionHelper mediaSessionHelper) {
        this.view = mainViews;
        this.player = mediaSessionHelper;
    }

    @Override
    public final void run() {
        // Position in m:ss, e.g. 3725000 ms is 62 minutes and 3725 − 3720 = 5 seconds, so "62:05".
        String time = String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(MediaSessionHelper.getPosition()), TimeUnit.MILLISECONDS.toSeconds(MediaSessionHelper.getPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(MediaSessionHelper.getPosition())));
        MainViews mainViews = this.view;
        TextUtils2.setText(mainViews.fullTime, time);
        ProgressBar progressBar = mainViews.fullSeekBar;
        ExoPlayer exoPlayer = MediaSessionHelper.player;
        // Both progress values go from milliseconds to seconds, matching the seconds that the seek
        // listeners multiply back by 1000; no player means 0 buffered.
        progressBar.setSecondaryProgress((int)(exoPlayer == null ? 0L : exoPlayer.getBufferedPosition()
) / 1000);
        mainViews.fullSeekBar.setProgress((int)MediaSessionHelper.getPosition() / 1000);
        // Each run schedules exactly one next run, which keeps the loop going.
        mainViews.fullSeekBar.postDelayed(this, 1000L);
    }
}
