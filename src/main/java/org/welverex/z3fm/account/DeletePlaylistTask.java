package org.welverex.z3fm.account;

import android.content.Context;

/**
 * Deletes the playlist with the given id.
 */
public final class DeletePlaylistTask extends AccountTask {
    public DeletePlaylistTask(Context context, String id) {
        // Has no onAnswer override, so success shows the answer's "message".
        super(context, "playlist/delete", "id", id);
    }
}
