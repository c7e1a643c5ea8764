/*
 * Checks that ads stay off for the first three launches and turn on from the fourth. On that
 * launch a hidden banner is placed in its container, and the lists still load and switch category.
 * Between launches, state carries over only through the "z3" preferences and the static flags of
 * AdsManager.
 */
package org.welverex.z3fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import com.z2fm.app.R;

import org.junit.Test;
import org.welverex.z3fm.standart.AdsManager;


public class AdsTest extends AppTest {
    @Test
    public void adsStartOnlyFromTheFourthLaunchAndTheListsStillWork() {
        // On each of launches 1 to 3, the saved count read back equals the launch number, so every
        // start adds exactly one.
        for (int launchNumber = 1; launchNumber <= 3; launchNumber++) {
            start();
            assertEquals(launchNumber, activity.getSharedPreferences("z3", Context.MODE_PRIVATE).getInt("withLaunch", 0));
            assertFalse(AdsManager.adsEnabled);
            assertFalse(AdsManager.initStarted.get());
            assertEquals(0, ((LinearLayout) view(R.id.adViewContainer)).getChildCount());
            // Each activity is torn down before the next start(), so every start builds a fresh
            // activity that reads the saved count again.
            launch.pause().stop().destroy();
        }

        start();

        assertTrue(AdsManager.adsEnabled);
        // The fourth start leaves the saved count at 3: once ads are on, the count is not raised
        // further.
        assertEquals(3, activity.getSharedPreferences("z3", Context.MODE_PRIVATE).getInt("withLaunch", 0));
        // The consent task ran the app's success listener, which started the ads SDK once.
        assertTrue(AdsManager.initStarted.get());

        View banner = ((LinearLayout) view(R.id.adViewContainer)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // The banner is added to the container but stays GONE, so it takes no room in the layout.
        assertEquals(View.GONE, banner.getVisibility());

        assertEquals(12, app().player.queue.size());
        // With ads on, the queue still holds the 12 songs, while row 1 of the list view holds a
        // native ad layout instead.
        assertNotNull(row(1).findViewById(R.id.parentNative));
        tap(view(R.id.categoryNews));
        // Switching category must still reach the site's New page and refill the queue with all 12
        // songs.
        assertTrue(site.requests.contains("z3.fm/new?_pjax=%23container"));
        assertEquals(12, app().player.queue.size());

    }
}
