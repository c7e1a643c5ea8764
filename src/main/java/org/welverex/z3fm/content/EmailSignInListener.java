/*
 * Submits the sign-in dialog. It reads the email and password fields at click time, validates
 * them, then starts an AccountLoginTask and closes the dialog.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.z2fm.app.R;

import org.welverex.z3fm.account.AccountLoginTask;
import org.welverex.z3fm.standart.DialogUtils;

public final class EmailSignInListener implements View.OnClickListener {
    public final TrackListController owner;
    public final EditText emailField;
    public final EditText passwordField;
    public final AlertDialog dialog;

    public EmailSignInListener(final TrackListController paramTrackListController, final EditText paramEditText, final EditText paramEditText2, final AlertDialog paramAlertDialog) {
        owner = paramTrackListController;
        emailField = paramEditText;
        passwordField = paramEditText2;
        dialog = paramAlertDialog;
    }

    @Override
    public void onClick(final View paramView) {
        final Context context = owner.context;
        final String email = emailField.getText().toString();
        final String password = passwordField.getText().toString();
        // The non-short-circuit | checks both fields. If either one is empty the click does
        // nothing at all: no message is shown and the dialog stays open.
        if (!(email.isEmpty() | password.isEmpty())) {
            // Only a non-empty email that fails the address pattern gets an error message. The
            // dialog is then left open for another try.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                DialogUtils.showMessageDialog(context, context.getString(R.string.set_correct_email));
            } else {
                new AccountLoginTask(context, email, password).execute();
                dialog.cancel();
            }
        }
    }
}
