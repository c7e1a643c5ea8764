/*
 * Handles three player-screen buttons by action: 0 expands the full player, 1 switches the list to
 * radio and reloads, and any other value opens a password-reset input dialog.
 */
package org.welverex.z3fm.content;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.z2fm.app.R;

import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.standart.DialogUtils;
import org.welverex.z3fm.standart.TextUtils2;

public final class PlayerClickListener
implements View.OnClickListener {
    public final int action;
    public final TrackListController owner;

    public PlayerClickListener(TrackListController trackListController, int action) {
        this.action = action;
        this.owner = trackListController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                TrackListController trackListController = this.owner;
                MainViews mainViews = trackListController.views;
                // Already expanded: returning early keeps repeat taps from redoing the layout.
                if (mainViews.isFullView) return;
                mainViews.isFullView = true;
                // Track info is refreshed from the player before the panel is resized.
                mainViews.updateTrackInfo(trackListController.player);
                RelativeLayout.LayoutParams layoutParams = mainViews.fullControlsParams;
                // -1 is the layout value for match parent, so the full controls fill their parent.
                layoutParams.height = -1;
                mainViews.fullControls.setLayoutParams(layoutParams);
                return;
            }
            case 1: {
                TrackListController trackListController = this.owner;
                trackListController.sourceType = ContentType.RADIO;
                trackListController.new LoadTask(false).execute(new String[0]);
                return;
            }
        }
        TrackListController trackListController = this.owner;
        Context context = trackListController.context;
        DialogUtils.InputDialog inputDialog = DialogUtils.createInputDialog(context, context.getString(R.string.forgot_password), "E-mail");
        // The field is prefilled from the stored account email; a missing key shows the text
        // "null".
        TextUtils2.setText(inputDialog.input, String.valueOf(MainActivity.accountData.get("email")));
        // Both buttons get kind 1 listeners, and the dialog is shown only after they are wired.
        inputDialog.okButton.setOnClickListener(new EmailResetListener(trackListController, inputDialog, 1));

        inputDialog.cancelButton.setOnClickListener(new SearchHistoryClickListener(1, inputDialog));
        inputDialog.dialog.show();
    }
}
