/*
 * Click listener that either closes a dialog or opens the search field, chosen by kind. Kind 0
 * cancels an AlertDialog, kind 1 cancels a DialogUtils.InputDialog, and any other kind expands the
 * MainViews search box. The target must be of the type its kind casts to.
 */
package org.welverex.z3fm.content;

import static org.welverex.z3fm.MainActivity.currentContext;
import static org.welverex.z3fm.MainActivity.playerController;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.z2fm.app.R;

import org.welverex.z3fm.standart.DialogUtils;

public final class SearchHistoryClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SearchHistoryClickListener(int kind, Object target) {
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
                ((DialogUtils.InputDialog) target).dialog.cancel();
                break;
            }
            default: {
                // expands the search field and offers the search history
                MainViews vi = (MainViews) target;
                // Widening the container to MATCH_PARENT opens the search box, and reapplying the
                // params makes the change take effect.
                vi.searchContainerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                vi.searchContainer.setLayoutParams(vi.searchContainerParams);
                vi.searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) vi.activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                // Focus is requested first because the soft keyboard opens for the focused view; 1
                // is InputMethodManager.SHOW_IMPLICIT.
                imm.showSoftInput(vi.searchInput, 1);
                if (playerController.historyArray != null) {
                    // A new adapter over the shared history is made on each click, and with no
                    // history no dropdown is shown.
                    ArrayAdapter<?> adapt = new ArrayAdapter<>(currentContext, R.layout.item_history, playerController.historyArray);
                    vi.searchInput.setAdapter(adapt);
                    vi.searchInput.showDropDown();
                }
            }
        }
    }
}
