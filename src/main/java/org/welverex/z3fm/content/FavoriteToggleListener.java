/*
 * Toggles a track in the local favorites table and relabels a TextView to match the new stored
 * state. The track's id is turned into an int and used in an "id=" filter to check for a row. The
 * row is deleted if present and upserted if absent. The table is then queried again to choose the
 * label text.
 */
package org.welverex.z3fm.content;

import android.view.View;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.z2fm.app.R;

import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.standart.TextUtils2;

import app.storage.LocalDatabase;
import query.FavoritesTable;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final int mode;
    public final TrackListController owner;
    public final LinkedTreeMap track;
    public final TextView label;

    public FavoriteToggleListener(final TrackListController paramTrackListController, final LinkedTreeMap paramTrack, final TextView paramTextView, final int paramInt) {
        mode = paramInt;
        owner = paramTrackListController;
        track = paramTrack;
        label = paramTextView;
    }

    @Override
    public void onClick(final View paramView) {
        // The default branch repeats case 0 step for step, so the mode value does not change the
        // result.
        switch (mode) {
            case 0:
                // The id goes through a string and Double, so a numeric id such as 42.0 becomes
                // 42, and a string "42" also works. A non-numeric id throws NumberFormatException.
                final int id = Double.valueOf(String.valueOf(track.get("id"))).intValue();
                if (MainActivity.localDatabase.queryRows(new FavoritesTable(), "id=" + id).size() > 0) {
                    LocalDatabase.database.delete("favorites", "id=" + id, null);
                } else {
                    MainActivity.localDatabase.upsert(new FavoritesTable(), track);
                }
                final StringBuilder query = new StringBuilder("id=");
                query.append(id);
                // The label comes from a fresh query, not from the branch taken. After adding, the
                // row exists and the label offers remove_favorite. After deleting, it offers
                // add_favorite.
                TextUtils2.setText(label, owner.context.getString(MainActivity.localDatabase.queryRows(new FavoritesTable(), query.toString()).size() > 0 ? R.string.remove_favorite : R.string.add_favorite));
                return;
            default:
                final int downloadId = Double.valueOf(String.valueOf(track.get("id"))).intValue();
                if (MainActivity.localDatabase.queryRows(new FavoritesTable(), "id=" + downloadId).size() > 0) {
                    LocalDatabase.database.delete("favorites", "id=" + downloadId, null);
                } else {
                    MainActivity.localDatabase.upsert(new FavoritesTable(), track);
                }
                final StringBuilder downloadQuery = new StringBuilder("id=");
                downloadQuery.append(downloadId);
                TextUtils2.setText(label, owner.context.getString(MainActivity.localDatabase.queryRows(new FavoritesTable(), downloadQuery.toString()).size() > 0 ? R.string.remove_favorite : R.string.add_favorite));

                return;
        }
    }
}
