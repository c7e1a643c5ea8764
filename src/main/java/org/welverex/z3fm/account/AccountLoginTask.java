package org.welverex.z3fm.account;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;

/**
 * Signs in with e-mail and password; also run at start for the saved account.
 */
public final class AccountLoginTask extends AccountTask {
    public AccountLoginTask(Context context, String email, String password) {
        super(context, "login", "email", email, "password", password);
    }

    @Override
    void onAnswer(LinkedTreeMap answer) {
        // data is the flat pair list from the constructor, so index 1 is the e-mail and index 3
        // the password.
        signIn(data[1], data[3], answer);
    }
}
