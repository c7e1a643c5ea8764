/*
 * Reruns a past search when a history row is tapped, so the list rows must be in the same order as
 * history.
 */
package org.welverex.z3fm.content;

import android.view.View;
import android.widget.AdapterView;

public final class SearchItemClickListener
implements AdapterView.OnItemClickListener {
    public final TrackListController owner;

    public SearchItemClickListener(TrackListController trackListController) {
        this.owner = trackListController;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        TrackListController trackListController = this.owner;
        String query = trackListController.history.get(position);
        trackListController.sourceType = ContentType.SEARCH;
        trackListController.searchQuery = query;
        trackListController.new LoadTask(false).execute(new String[0]);
        // The query is added to history again, then the search bar is collapsed through its cancel
        // view.
        trackListController.addToHistory(query);
        trackListController.views.searchCancel.callOnClick();
    }
}
