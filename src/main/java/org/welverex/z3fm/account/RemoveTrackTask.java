package org.welverex.z3fm.account;

import android.content.Context;

import org.welverex.z3fm.MainActivity;

/**

 * Removes the playing track from the playlist with the given id.
 */
public final class RemoveTrackTask extends AccountTask {
    public RemoveTrackTask(Context context, String id) {
        // With nothing playing, the id is sent as the text "null". getCurrentSong is read twice.
        super(context, "playlist/remove", "playlist", id, "id", String.valueOf(MainActivity.playerController.player.getCurrentSong() == null ? null : MainActivity.playerController.player.getCurrentSong().get("id")));
    }
}
