/*
 * Handles two buttons of an account or options dialog, chosen by mode. Mode 0 opens a system file
 * picker for MP3 audio when storage permissions are granted; otherwise it asks the user to grant
 * them. Any other mode logs out. Both paths cancel the dialog.
 */
package org.welverex.z3fm.content;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.z2fm.app.R;

import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.account.LogoutTask;
import org.welverex.z3fm.standart.DialogUtils;

public final class LoadTrackClickListener implements View.OnClickListener {
    public final int mode;
    public final TrackListController owner;
    public final AlertDialog dialog;

    public LoadTrackClickListener(final TrackListController paramTrackListController, final AlertDialog paramAlertDialog, final int paramInt) {
        mode = paramInt;
        owner = paramTrackListController;
        dialog = paramAlertDialog;
    }

    @Override
    public void onClick(final View paramView) {
        switch (mode) {
            case 0:
                // A value of 0 is PackageManager.PERMISSION_GRANTED. Both the read and the write
                // permission must be granted before the picker opens.
                if ((ContextCompat.checkSelfPermission(MainActivity.currentContext, Manifest.permission.READ_EXTERNAL_STORAGE) == 0) && (ContextCompat.checkSelfPermission(MainActivity.currentContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0)) {
                    final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("audio/mp3");
                    // The picked file comes back to the current activity's onActivityResult under
                    // request code 802. That handler must match this code.
                    MainActivity.currentActivity.startActivityForResult(Intent.createChooser(intent, "Select file"), 802);
                } else
                    DialogUtils.showAskDialog(owner.context, owner.context.getString(R.string.need_permission_memory), new StoragePermissionListener());
                // This runs in both branches, so the dialog closes whether or not the picker was
                // opened.
                dialog.cancel();
                return;
            default:
                new LogoutTask(owner.context).execute();
                dialog.cancel();
        }
    }
}
