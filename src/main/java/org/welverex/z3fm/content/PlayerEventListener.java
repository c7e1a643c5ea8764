package org.welverex.z3fm.content;

import androidx.media3.common.k_2;
import androidx.media3.common.p_2.c_2;
import v8.MediaSessionHelper;
import v8.RepeatMode;

public final class PlayerEventListener implements c_2 {

    public final TrackListController controller;

    public PlayerEventListener(TrackListController controller) {
        this.controller = controller;
    }

    @Override
    public void O(int playbackState) {
        TrackListController c = controller;
        // Only the ended state (4) and the ready state (3) reach updateView; every other state
        // returns early.
        switch (playbackState) {
            // playback ended
            case 4: {
                // With REPEAT_CURRENT the same track restarts; otherwise playback moves to the
                // next one.
                if (c.player.repeatMode == RepeatMode.REPEAT_CURRENT) {
                    c.player.playCurrent();
                } else {
                    c.player.playNext();
                }
                break;
            }
            // ready to play
            case 3: {
                c.views.bindPlayer(c.player);
                c.views.resetViews();
                // The track details are fetched for the track that just became ready.
                c.new TrackTask(c.player.getCurrentTrack()).execute(new String[0]);
                break;
            }
            default:
                return;
        }
        c.updateView();
    }

    @Override
    public void Q(int reason, k_2 newPosition) {
        TrackListController c = controller;
        MediaSessionHelper p = c.player;
        // After a position change the helper's index is synced from the media player, so the UI
        // follows the player.
        p.currentIndex = MediaSessionHelper.mediaPlayer.i0();
        c.updateView();
    }
}
