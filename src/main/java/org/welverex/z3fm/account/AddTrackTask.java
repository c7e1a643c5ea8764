package org.welverex.z3fm.account;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;


/**
 * Adds a track to a playlist. The first map is the tapped playlist row, the second the track that
 * the playlists dialog was opened for.
 */
public final class AddTrackTask extends AccountTask {
    public AddTrackTask(Context context, LinkedTreeMap playlist, LinkedTreeMap track) {
        // Values go through String.valueOf, so a missing key is sent as the text "null" rather
        // than left out.
        super(context, "playlist/add", "playlist", String.valueOf(playlist.get("id")), "id", String.valueOf(track.get("id")),
                "name", String.valueOf(track.get("name")), "artist", String.valueOf(track.get("artist")));
    }
}
