package org.welverex.z3fm.account;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;

/**
 * Shows the account's playlists; with a name, first creates a playlist of that name.
 */
public final class PlaylistsTask extends AccountTask {
    public PlaylistsTask(Context context) {
        super(context, "playlists");
    }

    public PlaylistsTask(Context context, String name) {
        // Creating goes to playlist/create. Its answer is shown as a playlist list, so it must
        // carry "playlists".
        super(context, "playlist/create", "name", name);
    }

    @Override
    void onAnswer(LinkedTreeMap answer) {
        showPlaylists(answer, null);
    }
}
