/*
 * Submits the registration dialog. It reads the email, password and username at click time. All
 * three must be non-empty before a RegisterTask starts and the dialog closes.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.z2fm.app.R;

import org.welverex.z3fm.account.RegisterTask;
import org.welverex.z3fm.standart.DialogUtils;

public final class RegisterSubmitListener implements View.OnClickListener {
    public final TrackListController owner;
    public final EditText emailField;
    public final EditText passwordField;
    public final EditText usernameField;
    public final AlertDialog dialog;

    public RegisterSubmitListener(final TrackListController paramTrackListController, final EditText paramEditText, final EditText paramEditText2, final EditText paramEditText3, final AlertDialog paramAlertDialog) {
        owner = paramTrackListController;
        emailField = paramEditText;
        passwordField = paramEditText2;
        usernameField = paramEditText3;
        dialog = paramAlertDialog;
    }

    @Override
    public void onClick(final View paramView) {
        final Context context = owner.context;
        final String email = emailField.getText().toString();
        final String password = passwordField.getText().toString();
        final String username = usernameField.getText().toString();
        // The non-short-circuit | checks all three fields. If any one is empty, a set_all_data
        // message appears and the dialog stays open. The email format is not checked here.
        if ((email.isEmpty() | password.isEmpty()) | username.isEmpty()) {
            DialogUtils.showMessageDialog(context, context.getString(R.string.set_all_data));
        } else {
            // RegisterTask takes username before password, in a different order from the fields
            // above.
            new RegisterTask(context, email, username, password).execute();
            dialog.cancel();
        }
    }
}
