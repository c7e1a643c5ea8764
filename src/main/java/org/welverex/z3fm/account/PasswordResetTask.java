package org.welverex.z3fm.account;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;

import org.welverex.z3fm.standart.DialogUtils;

/**
 * Asks the site to send a new password to the e-mail.
 */
public final class PasswordResetTask extends AccountTask {
    public PasswordResetTask(Context context, String email) {
        super(context, "reset", "email", email);
    }

    @Override
    void onAnswer(LinkedTreeMap answer) {
        DialogUtils.showMessageDialog(context, String.valueOf(answer.get("message")));
    }
}
