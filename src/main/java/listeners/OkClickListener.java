package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;

import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.content.TrackListController;

/**
 * Kind 0 sends the picked file (payload: its name, path and size) to the site; kind 1 leaves the
 * registration dialog for the login one (payload: the controller).
 */
public final class OkClickListener implements View.OnClickListener {
    public final Object payload;
    public final AlertDialog dialog;
    public final int kind;

    public OkClickListener(Object payload, AlertDialog dialog, int kind) {
        this.payload = payload;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled before either action runs, so it is already closed if the action
        // throws.
        dialog.cancel();
        if (kind == 0) {
            // Kind 0 expects a LinkedTreeMap payload and kind 1 a TrackListController. Any kind
            // other than 0 takes the login branch.
            MainActivity.playerController.new UploadTrackTask((LinkedTreeMap) payload).execute();
        } else {
            ((TrackListController) payload).showLoginDialog();
        }
    }
}
