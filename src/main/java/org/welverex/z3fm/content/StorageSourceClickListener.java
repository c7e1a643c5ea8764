/*
 * Kinds 0 and 1 both cancel an AlertDialog target; any other kind takes a TrackListController and
 * loads the device storage list into it.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.view.View;

public final class StorageSourceClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public StorageSourceClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ((AlertDialog) target).cancel();
                break;
            }
            case 1: {
                ((AlertDialog) target).cancel();
                break;
            }
            default: {
                TrackListController c = (TrackListController) target;
                // When this controller is MainActivity's playerController, this source also makes
                // MusicPlayerService take artwork from the file's own tags.
                c.sourceType = ContentType.STORAGE;
                c.new LoadTask(false).execute(new String[0]);
            }
        }
    }
}
