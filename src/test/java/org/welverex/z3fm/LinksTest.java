/*
 * Checks links that open the browser and the message shown at start. The social button and the
 * message dialog's ok each start an ACTION_VIEW intent. A message with a given id is shown once;
 * its id is stored as "lastMsg", and only a new id brings the dialog back.
 */
package org.welverex.z3fm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.z2fm.app.R;

import org.junit.Test;

/** Links to the browser, and the message server's message. */
public class LinksTest extends AppTest {
    @Test
    public void theSocialLinkAndTheMessagesLinkOpenTheBrowser() {
        start();
        tap(view(R.id.social));
        Intent social = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals("https://t.me/z3fm", social.getDataString());

        // The start message dialog is still open; its ok opens the message's link and closes it,
        // leaving no dialog.
        tap(dialog().findViewById(R.id.ok));
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, message.getAction());
        assertEquals("https://z3.fm/news", message.getDataString());
        assertEquals(null, dialog());
    }

    @Test
    public void aMessageIsShownOncePerId() {
        start();
        assertEquals("Welcome to the stand-in site", ((TextView) dialog().findViewById(R.id.text)).getText().toString());
        tap(dialog().findViewById(R.id.cancel));
        assertEquals(null, dialog());

        launch.pause().stop().destroy();
        start();
        // Same message id on the next start: nothing is shown.
        assertEquals(null, dialog());

        // The site's message is changed before the next start, so that start sees a new id and
        // text.
        site.message.put("id", "2");
        site.message.put("text", "Second news");
        launch.pause().stop().destroy();
        start();
        assertEquals("Second news", ((TextView) dialog().findViewById(R.id.text)).getText().toString());
        assertEquals("2", activity.getSharedPreferences("z3", 0).getString("lastMsg", null));
    }
}
