package org.welverex.z3fm.content;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import app.player.MediaSessionHelper;
import app.player.RepeatMode;

public final class PlayerEventListener implements Player.Listener {

    public final TrackListController controller;

    public PlayerEventListener(TrackListController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        TrackListController c = controller;
        // Only the ended state (4) and the ready state (3) reach updateView; every other state
        // returns early.
        switch (playbackState) {
            // playback ended
            case Player.STATE_ENDED: {
                // With REPEAT_CURRENT the same track restarts; otherwise playback moves to the
                // next one.
                if (c.player.mode == RepeatMode.REPEAT_CURRENT) {
                    c.player.play();
                } else {
                    c.player.playNext();
                }
                break;
            }
            // ready to play
            case Player.STATE_READY: {
                c.views.updateTrackInfo(c.player);
                c.views.hideFullTrackData();
                // The track details are fetched for the track that just became ready.
                c.new TrackInfoTask(c.player.getCurrentSong()).execute(new String[0]);
                break;
            }
            default:
                return;
        }
        c.updateView();
    }

    @Override
    public void onMediaItemTransition(MediaItem newPosition, int reason) {
        TrackListController c = controller;
        MediaSessionHelper p = c.player;
        // The player moves on to the next item of its list by itself when a track ends; the track
        // goes on by the repeat mode instead, as the list's last one does when playback ends.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            onPlaybackStateChanged(Player.STATE_ENDED);
            return;
        }
        // After a position change the helper's index is synced from the media player, so the UI
        // follows the player.
        p.index = MediaSessionHelper.player.getCurrentMediaItemIndex();

        c.updateView();
    }
}
