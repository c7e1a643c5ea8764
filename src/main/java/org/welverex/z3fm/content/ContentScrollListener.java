/*
 * Watches the track list: any scroll turns on item animation in the owner, and a scroll state
 * change while more pages exist and the last row is showing starts a paging load.
 */
package org.welverex.z3fm.content;

import android.widget.AbsListView;

public final class ContentScrollListener
implements AbsListView.OnScrollListener {
    public final TrackListController owner;

    public ContentScrollListener(TrackListController trackListController) {
        this.owner = trackListController;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.owner.animateItems = true;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (!this.owner.hasMore) return;
        // load the next page once the last item is visible
        if (this.owner.views.listView.getLastVisiblePosition() != this.owner.player.queue.size()
 - 1) return;
        // Example: with 50 queued tracks, last visible position 49 starts the load; 48 does not.
        this.owner.new LoadTask(true).execute(new String[0]);
    }
}
