package org.welverex.z3fm.account;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;

/**
 * The track menu's Playlist: shows the account's playlists to add the track to.
 */
public final class AddToPlaylistTask extends AccountTask {
    public final LinkedTreeMap track;

    public AddToPlaylistTask(Context context, LinkedTreeMap track) {
        // Sends no form data, so the request only lists the playlists. The track is kept for the
        // dialog rows.
        super(context, "playlists");
        this.track = track;
    }

    @Override
    void onAnswer(LinkedTreeMap answer) {
        showPlaylists(answer, track);
    }
}
