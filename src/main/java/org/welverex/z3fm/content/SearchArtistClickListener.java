/*
 * Turns a track's artist into a new search: it points the controller at search results for that
 * artist, starts the load and closes the dialog it was opened from.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;

public final class SearchArtistClickListener implements View.OnClickListener {

    public final TrackListController controller;
    public final LinkedTreeMap track;
    public final AlertDialog dialog;

    public SearchArtistClickListener(TrackListController controller, LinkedTreeMap track, AlertDialog dialog) {

        this.controller = controller;
        this.track = track;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TrackListController c = controller;
        c.sourceType = ContentType.SEARCH;
        // A track without an artist key searches for the text "null".
        c.searchQuery = String.valueOf(track.get("artist"));
        c.new LoadTask(false).execute(new String[0]);
        dialog.cancel();
    }
}
