package org.welverex.z3fm.account;

import android.content.Context;

/**
 * Asks the site to send a new password to the e-mail.
 */
public final class PasswordResetTask extends AccountTask {
    public PasswordResetTask(Context context, String email) {
        // Uses the default onAnswer, which shows the site's "message".
        super(context, "reset", "email", email);
    }
}
