/*
 * Starts the app on an empty device and checks what the first launch stores: default settings as
 * JSON, the putDef flag cleared, two seeded rows in each of socials and user_agent, and no
 * favourites. It also checks the 12-song list and the site's message dialog. A second start then
 * shows that the seeding is not repeated.
 */
package org.welverex.z3fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.TextView;

import com.z2fm.app.R;

import org.junit.Test;

import app.storage.LocalDatabase;

public class FirstStartTest extends AppTest {
    @Test
    public void firstStartSavesDefaultsSeedsTablesOnceAndShowsTheList() throws Exception {
        start();
        SharedPreferences prefs = activity.getSharedPreferences("z3", Context.MODE_PRIVATE);
        assertTrue(prefs.getString("params", "").contains("\"pauseOnDisconnectHeadset\":true"));
        // The default passed is true, so a missing key fails this check as well.
        assertFalse(prefs.getBoolean("putDef", true));
        assertEquals(2, count("socials"));
        assertEquals(2, count("user_agent"));
        assertEquals(0, count("favorites"));
        assertEquals(12, app().player.queue.size());
        // Row 0 is Song 12: the list opens with the highest-numbered song of the catalogue.
        assertEquals("Song 12", ((TextView) row(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Welcome to the stand-in site", ((TextView) dialog().findViewById(R.id.text)).getText().toString());
        assertCover("1", dialog().findViewById(R.id.icon));
        assertCover("1012", row(0).findViewById(R.id.icon));

        launch.pause().stop().destroy();
        start();
        // The count is still 2 after a second start, so the seeding adds no duplicate rows.
        assertEquals(2, count("socials"));
    }

    private static int count(String table) {
        // Counts every row of the table through the app's static database handle;
        // try-with-resources closes the cursor before returning.
        try (Cursor cursor = LocalDatabase.database.rawQuery("SELECT * FROM " + table, null)) {
            return cursor.getCount();
        }
    }
}
