package org.welverex.z3fm.account;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;

import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.standart.DialogUtils;

/**
 * Removes the playing track from the playlist with the given id.
 */
public final class RemoveTrackTask extends AccountTask {
    public RemoveTrackTask(Context context, String id) {
        super(context, "playlist/remove", "playlist", id, "id", String.valueOf(MainActivity.playerController.player.getCurrentSong() == null ? null : MainActivity.playerController.player.getCurrentSong().get("id")));
    }

    @Override
    void onAnswer(LinkedTreeMap answer) {
        DialogUtils.showMessageDialog(context, String.valueOf(answer.get("message")));
    }
}
