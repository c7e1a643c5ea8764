/*
 * Runs a search from the keyboard's search key, then records the query and collapses the search
 * bar by clicking its cancel view.
 */
package org.welverex.z3fm.content;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener
implements TextView.OnEditorActionListener {
    public final TrackListController owner;

    public SearchEditorActionListener(TrackListController trackListController) {
        this.owner = trackListController;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is the IME search action
        if (actionId != 3) return false;
        String query = textView.getText().toString().trim();
        // Only queries of two or more characters load results: "a" is still saved to history but
        // searches nothing.
        if (query.length() > 1) {
            this.owner.sourceType = ContentType.SEARCH;
            this.owner.searchQuery = query;
            this.owner.new LoadTask(false).execute(new String[0]);
        }
        this.owner.addToHistory(query);
        this.owner.views.searchCancel.callOnClick();
        // true marks the action as handled; other actions return false.
        return true;
    }
}
