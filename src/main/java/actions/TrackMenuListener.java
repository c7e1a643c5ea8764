package actions;

import android.view.View;

import com.google.gson.internal.LinkedTreeMap;

import org.welverex.z3fm.content.ContentType;
import org.welverex.z3fm.content.TrackListController;

/**
 * A row's menu icon: the menu of that row's track, for the kind of list it is in.
 */
public final class TrackMenuListener implements View.OnClickListener {
    public final TrackListController.TrackAdapter adapter;
    public final LinkedTreeMap track;

    public TrackMenuListener(TrackListController.TrackAdapter adapter, LinkedTreeMap track) {
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public void onClick(View view) {
        TrackListController controller = adapter.owner;
        // The menu follows the list's sourceType, whereas the player bar's own menu button reads
        // pageType. Radio and storage lists get their reduced menus; every other type gets the
        // full one.
        if (controller.sourceType == ContentType.RADIO) {
            controller.showRadioMenu(track);
        } else if (controller.sourceType == ContentType.STORAGE) {
            controller.showStorageMenu(track);
        } else {
            controller.showTrackMenu(track);
        }
    }
}
