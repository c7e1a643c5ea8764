// The host's part of running the app here, for the start command and the tests: Robolectric plays
// Android (its Conscrypt provider gives the KeyManagerFactory "X509" that Android has); this starts
// the site stand-in, runs background tasks where they are started, and clears what one run of the
// app leaves in static fields before the next run in the same JVM.
package site;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.standart.AdsManager;
import org.welverex.z3fm.standart.DialogUtils;
import org.welverex.z3fm.standart.SessionStore;

import java.lang.reflect.Field;
import java.util.List;

import app.player.MediaNotificationService;
import app.player.MediaSessionHelper;

import static org.robolectric.Shadows.shadowOf;

public final class Host {
    public static MusicSite prepare(List<MusicSite.Song> catalogue) throws Exception {
        // AsyncTask work runs at once on the calling thread here, unlike Android, which uses a
        // background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return MusicSite.start(catalogue);
    }

    /** Lets the main looper run what is due, a few rounds, as the device would between taps. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Ends the run: the player and its session, Picasso's singleton and the app's statics. */
    public static void finish() throws Exception {
        MediaSessionHelper.release();
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        SessionStore.cookies = null;
        MainActivity.accountData = null;
        MediaNotificationService.serviceIntent = null;
        DialogUtils.openDialogs.clear();
        AdsManager.initStarted.set(false);
        AdsManager.adsEnabled = false;
    }
}
