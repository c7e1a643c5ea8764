package org.welverex.z3fm;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.welverex.z3fm.content.TrackListController;
import org.welverex.z3fm.standart.DialogUtils;

import site.Host;
import site.MusicSite;

/**
 * Runs the app as a user would: started by Android (Robolectric) on the site stand-in, then
 * driven through its real views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MusicSite site;
    protected ActivityController<MainActivity> launch;
    protected MainActivity activity;

    @Before
    public void prepareHost() throws Exception {
        // Each test gets a fresh site with 12 songs.
        site = Host.prepare(MusicSite.catalogue(12));
    }

    @After
    public void finishHost() throws Exception {
        // Stops the site after each test so the next test starts clean.
        Host.finish();
    }

    /** Starts the app as Android does and lets its first list load. */
    protected MainActivity start() {
        // setup() takes the activity through create, start and resume.
        launch = Robolectric.buildActivity(MainActivity.class).setup();
        activity = launch.get();
        // Lets background loads and posted work finish before the test looks.
        Host.idle();
        return activity;
    }

    protected TrackListController app() {
        return MainActivity.playerController;
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected void tap(View view) {
        view.performClick();
        // Each tap waits for the work it started.
        Host.idle();
    }

    /** The row view that the list shows for a position, as the list builds it. */
    protected View row(int position) {
        ListView list = view(com.z2fm.app.R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    /** The colour of a picture's corner, or 0 when it shows none. */
    protected static int colour(Drawable drawable) {
        // One pixel's colour tells covers apart, since MusicSite.coverColour gives one per song.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1) : 0;
    }

    /** Waits, as for the player, until Picasso has loaded a cover into the view, and checks it is the song's. */
    protected static void assertCover(String name, ImageView view) throws InterruptedException {
        // Up to 50 rounds of play(100) are allowed before the final assertion decides.
        for (int i = 0; i < 50 && colour(view.getDrawable()) != MusicSite.coverColour(name); i++) {
            PlayerTest.play(100);
        }
        assertEquals(MusicSite.coverColour(name), colour(view.getDrawable()));
    }

    /** The dialog on top: the last one opened that still shows. */
    protected AlertDialog dialog() {
        // Searches from the newest dialog and skips those already closed.
        for (int i = DialogUtils.openDialogs.size() - 1; i >= 0; i--) {
            if (DialogUtils.openDialogs.get(i).isShowing()) {
                return DialogUtils.openDialogs.get(i);
            }
        }
        return null;
    }
}
