package org.welverex.z3fm.account;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;

/**
 * Creates an account and signs in with it.
 */
public final class RegisterTask extends AccountTask {
    public RegisterTask(Context context, String email, String username, String password) {
        super(context, "register", "email", email, "username", username, "password", password);
    }

    @Override
    void onAnswer(LinkedTreeMap answer) {
        // The pairs are email, username, password, so index 1 is the e-mail and index 5 the
        // password.
        signIn(data[1], data[5], answer);
    }
}
