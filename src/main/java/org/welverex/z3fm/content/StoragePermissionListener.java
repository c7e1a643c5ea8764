/*
 * Requests both external storage permissions from the launch activity when clicked.
 */
package org.welverex.z3fm.content;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import org.welverex.z3fm.MainActivity;

public final class StoragePermissionListener implements View.OnClickListener {
    public StoragePermissionListener() {
    }

    @Override
    public void onClick(final View paramView) {
        // The user's answer arrives in the launch activity's onRequestPermissionsResult under
        // request code 333.
        ActivityCompat.requestPermissions(MainActivity.launchActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 333);
    }
}
