package org.welverex.z3fm.standart;

import android.database.Cursor;

import java.util.HashMap;

import app.storage.LocalDatabase;

/**
 * The site's session: the cookies every request sends and merges back, and the user agent.
 */
public final class SessionStore {

    /**
     * Static, so the whole process shares one session.
     */
    public static HashMap<String, String> cookies;

    /**
     * A user agent from the table seeded on the first start, or Chrome's when the table is empty.
     */
    public static String userAgent() {
        // RANDOM() picks a row on each call, so requests can carry different user agents.
        try (Cursor cursor = LocalDatabase.database.rawQuery("SELECT user_agent FROM user_agent ORDER BY RANDOM() LIMIT 1", null)) {
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // This is also the result when the query throws, for example before the table exists.
        return "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.120 Safari/537.36";
    }

}
