/*
 * Routes two track-list actions by kind: loading the favorites list into the controller, or
 * collapsing the full player view.
 */
package org.welverex.z3fm.content;

import android.view.View;

public final class FavoritesClickListener implements View.OnClickListener {

    public final TrackListController controller;
    public final int kind;

    public FavoritesClickListener(TrackListController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TrackListController c = controller;
        // Kind 0 loads favorites, and any other kind hides the full player.
        switch (kind) {
            case 0: {
                // The source is set before the load starts, so the task started next sees the
                // favorites source.
                c.sourceType = ContentType.FAVORITES;
                c.new LoadTask(false).execute(new String[0]);
                break;
            }
            default: {
                if (c.views.isFullView) {
                    c.views.isFullView = false;
                    c.views.updateTrackInfo(c.player);
                    // Height 0 hides the controls, and the params are set again so the view lays
                    // out with the new height.
                    c.views.fullControlsParams.height = 0;
                    c.views.fullControls.setLayoutParams(c.views.fullControlsParams);

                }
            }
        }
    }
}
