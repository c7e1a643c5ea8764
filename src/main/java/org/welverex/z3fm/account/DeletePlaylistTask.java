package org.welverex.z3fm.account;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;

import org.welverex.z3fm.standart.DialogUtils;

/**
 * Deletes the playlist with the given id.
 */
public final class DeletePlaylistTask extends AccountTask {
    public DeletePlaylistTask(Context context, String id) {
        super(context, "playlist/delete", "id", id);
    }

    @Override
    void onAnswer(LinkedTreeMap answer) {
        DialogUtils.showMessageDialog(context, String.valueOf(answer.get("message")));
    }
}
