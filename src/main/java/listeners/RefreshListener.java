package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.welverex.z3fm.content.TrackListController;

/**
 * Pull to refresh: loads the current list again from its first page.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final TrackListController controller;

    public RefreshListener(int kind, TrackListController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onRefresh() {
        // append=false resets page to 1 and clears the queue before loading again.
        controller.new LoadTask(false).execute();
    }
}
