/*
 * Dispatches one click by kind, casting target to the type that kind needs, so a kind paired with
 * the wrong target type fails with a ClassCastException at click time. Kinds 0 and 1 act on a
 * TrackListController, and every other kind treats target as MainViews.
 */
package org.welverex.z3fm.content;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import app.player.MediaSessionHelper;

/**
 * Shared click handler: kind 0 shares the current song, kind 1 loads new tracks, any other kind
 * collapses the search bar; target type depends on kind.
 */
public final class ActionClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MediaSessionHelper mediaSessionHelper = ((TrackListController)this.target).player;
                mediaSessionHelper.shareSong(mediaSessionHelper.getCurrentSong());
                return;
            }
            case 1: {
                TrackListController trackListController = (TrackListController)this.target;
                trackListController.sourceType = ContentType.NEW;
                // sourceType is set first so the load started here sees the NEW source; false is
                // passed for this fresh load, while ContentScrollListener passes true when the end
                // of the list is reached.
                trackListController.new LoadTask(false).execute(new String[0]);
                return;
            }
        }
        MainViews mainViews = (MainViews)this.target;
        mainViews.searchInput.setText("");
        mainViews.searchInput.clearFocus();
        LinearLayout.LayoutParams layoutParams = mainViews.searchContainerParams;
        // Width 0 hides the container; the shared params object must be set again for the change
        // to apply.
        layoutParams.width = 0;
        mainViews.searchContainer.setLayoutParams(layoutParams);
        ((InputMethodManager)mainViews.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mainViews.searchInput.getWindowToken(), 0);

    }
}
