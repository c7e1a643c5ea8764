package org.welverex.z3fm.account;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;

import org.welverex.z3fm.MainActivity;

/**
 * Signs out and forgets the saved account.
 */
public final class LogoutTask extends AccountTask {
    public LogoutTask(Context context) {
        super(context, "logout");
    }

    @Override
    void onAnswer(LinkedTreeMap answer) {
        // Removing "account" stops the next start from signing in again. The stored cookies are
        // left as they are.
        context.getSharedPreferences("z3", Context.MODE_PRIVATE).edit().remove("account").apply();
        MainActivity.accountData = null;
    }
}
