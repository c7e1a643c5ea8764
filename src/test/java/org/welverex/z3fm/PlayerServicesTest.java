/*
 * Exercises what the player does outside the list. It covers downloads into the public Downloads
 * folder with their notifications, and sharing through a chooser with an image stored in
 * MediaStore. It covers the foreground media notification of MusicPlayerService, which the test
 * builds from the intent the app starts, and its previous, play/pause and next actions. It also
 * covers how headset, call, audio-focus and media-button events pause, resume or skip under the
 * eight switches. The test calls startCommand again with a new id before each read of the
 * foreground notification. Swapping the ShadowPausedAsyncTask executor holds AsyncTask work back
 * and runs it later, so in-between states can be seen.
 */
package org.welverex.z3fm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.welverex.z3fm.PlayerTest.untilPlaying;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.Switch;

import com.z2fm.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.welverex.z3fm.player.MusicPlayerService;
import org.welverex.z3fm.player.PhoneEvent;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.player.MediaSessionHelper;
import site.Host;
import site.MusicSite;

/** Downloads, sharing, the media notification and the headset, call, focus and button events. */
public class PlayerServicesTest extends AppTest {
    /**
     * The folder downloads are written to and the Downloads category reads from.
     */
    static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Reads a posted notification by id from the shadow NotificationManager; the tests use 22 for
     * download progress and success and 33 for failure.
     */
    Notification notification(int id) {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * String.valueOf turns a missing extra into "null" instead of throwing.
     */
    static String text(Notification notification, String key) {
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    @Test
    public void theTrackMenuAndTheFullPlayerDownloadIntoDownloadsAndNotify() throws Exception {
        start();
        // Row 0 is Song 12 by Beta Duo; the file is named "artist - title.mp3".
        tap(row(0).findViewById(R.id.menu));
        // The download held back for a moment, to see the notification while it runs.
        List<Runnable> running = new ArrayList<>();
        // The download task is captured instead of run, so its indeterminate progress notification
        // can be checked first.
        ShadowPausedAsyncTask.overrideExecutor(running::add);
        tap(dialog().findViewById(R.id.clickDownload));
        assertEquals("Beta Duo - Song 12.mp3", text(notification(22), Notification.EXTRA_TITLE));
        assertTrue(notification(22).extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Direct execution is restored before running the captured task, so any task it starts
        // runs at once.
        running.get(0).run();
        Host.idle();
        File file = new File(downloads(), "Beta Duo - Song 12.mp3");
        assertArrayEquals(MusicSite.MP3, Files.readAllBytes(file.toPath()));
        assertEquals("Beta Duo - Song 12.mp3", ShadowToast.getTextOfLatestToast());
        assertEquals("Beta Duo - Song 12.mp3", text(notification(22), Notification.EXTRA_TITLE));
        // On success, id 22 is replaced: title and toast give the file name, and the text gives
        // the folder path.
        assertEquals(downloads().toString(), text(notification(22), Notification.EXTRA_TEXT));

        // The full player's button downloads the current track; one the site no longer has fails.
        tap(row(1).findViewById(R.id.parent));
        // The playing song is removed from the site, so the full player's download of it fails: no
        // file, and notification 33 shows the failure with the file name as its text.
        site.songs.removeIf(song -> song.id.equals("1011"));
        tap(app().views.panelControls);
        tap(app().views.fullDownload);
        assertFalse(new File(downloads(), "Alpha Band - Song 11.mp3").exists());
        assertEquals("Не удалось загрузить файл.", text(notification(33), Notification.EXTRA_TITLE));
        assertEquals("Alpha Band - Song 11.mp3", text(notification(33), Notification.EXTRA_TEXT));
    }

    @Test
    public void theFullPlayerSharesTheCurrentTrackWithItsImage() throws Exception {
        // A track of the Downloads folder has no cover: the launcher icon goes with it.
        File file = new File(downloads(), "Zeta - Tune.mp3");
        // The folder is created first, since Files.write fails when the parent is missing.
        downloads().mkdirs();
        Files.write(file.toPath(), MusicSite.MP3);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Zeta");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, "Tune");
        // Durations are in milliseconds; the artist and title give the shared text.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2095");
        start();
        tap(view(R.id.categoryDownloads));
        tap(row(0).findViewById(R.id.parent));
        tap(app().views.panelControls);
        tap(app().views.fullShare);

        // The chooser is started through the application context, so it is read from the
        // application's shadow.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // A local track has no site id, so the song link ends at /song/.
        assertEquals("Zeta - Tune\nhttps://z3.fm/song/", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The launcher image was stored in MediaStore's external images and decodes as a bitmap.
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        assertNotNull(BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(image)));
    }

    @Test
    public void theFullPlayerSharesASiteTrackWithItsCover() throws Exception {
        start();
        tap(row(0).findViewById(R.id.parent));
        tap(app().views.panelControls);
        tap(app().views.fullShare);
        Intent chooser = null;
        // The cover loads off the main thread: poll up to 50 times, advancing 100 ms each, until
        // the chooser is started.
        for (int i = 0; i < 50 && chooser == null; i++) {
            PlayerTest.play(100);
            chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Beta Duo - Song 12\nhttps://z3.fm/song/1012", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        int shared = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(image)).getPixel(1, 1);
        // The image is stored as JPEG: each channel comes back within a few units of the cover's.
        for (int shift = 0; shift < 24; shift += 8) {
            // Shifts 0, 8 and 16 pick blue, green and red; alpha is skipped. Each channel may
            // differ by up to 4.
            assertEquals((MusicSite.coverColour("1012") >> shift) & 0xFF, (shared >> shift) & 0xFF, 4);
        }
    }

    @Test
    public void theMediaNotificationShowsTheTrackAndItsButtonsWork() throws Exception {
        start();
        // Play/pause before any track starts the service too: it has nothing to show yet.
        tap(app().views.playPause);
        // The service start intent is taken from the shadow and the service is built by hand with
        // it.
        Intent command = shadowOf(activity.getApplication()).getNextStartedService();
        // startCommand(flags 0, startId 1); each later call uses the next id.
        ServiceController<MusicPlayerService> service = Robolectric.buildService(MusicPlayerService.class, command).create().startCommand(0, 1);
        assertNull(shadowOf(service.get()).getLastForegroundNotification());

        tap(row(0).findViewById(R.id.parent));
        untilPlaying();
        service.startCommand(0, 2);
        Host.idle();
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Song 12", text(shown, Notification.EXTRA_TITLE));
        assertEquals("Beta Duo", text(shown, Notification.EXTRA_TEXT));
        // The large icon is song 1012's cover, and tapping the notification opens MainActivity.
        assertEquals(MusicSite.coverColour("1012"), colour(shown.getLargeIcon().loadDrawable(activity)));
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // Actions are ordered previous, play/pause, next; the middle one shows pause while
        // playing.
        assertEquals(R.drawable.prev_min, shown.actions[0].getIcon().getResId());
        assertEquals(R.drawable.pause_min, shown.actions[1].getIcon().getResId());
        assertEquals(R.drawable.next_min, shown.actions[2].getIcon().getResId());

        shown.actions[1].actionIntent.send();
        Host.idle();
        assertFalse(MediaSessionHelper.player.getPlayWhenReady());
        service.startCommand(0, 3);
        // After pausing, a refreshed notification shows the play icon in the middle.
        assertEquals(R.drawable.play_min, shadowOf(service.get()).getLastForegroundNotification().actions[1].getIcon().getResId());
        // The next track's cover held back: a pause before it comes shows no earlier cover, and
        // the cover, once come, keeps the pause's button.
        List<Runnable> loading = new ArrayList<>();
        // Cover loads are held back from here on.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        shown.actions[2].actionIntent.send();
        Host.idle();
        // Next moves from index 0 to 1, Song 11.
        assertEquals(1, app().player.index);
        service.startCommand(0, 4);
        assertEquals("Song 11", text(shadowOf(service.get()).getLastForegroundNotification(), Notification.EXTRA_TITLE));
        shown.actions[1].actionIntent.send();
        Host.idle();
        service.startCommand(0, 5);
        // Paused before Song 11's cover has come, the notification does not show Song 12's cover.
        assertFalse(MusicSite.coverColour("1012") == colour(shadowOf(service.get()).getLastForegroundNotification().getLargeIcon().loadDrawable(activity)));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Runnable task : loading) {
            task.run();
        }
        Host.idle();
        Notification paused = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(R.drawable.play_min, paused.actions[1].getIcon().getResId());
        // Once the held task runs, the cover is Song 11's and the button still shows play.
        assertEquals(MusicSite.coverColour("1011"), colour(paused.getLargeIcon().loadDrawable(activity)));
        shown.actions[0].actionIntent.send();
        Host.idle();
        // Previous moves back to index 0.
        assertEquals(0, app().player.index);
    }

    /**
     * Each press sends a down and an up HEADSETHOOK broadcast to the app's media button receiver;
     * after all presses the looper idles 500 ms so any delayed handling of the clicks runs.
     */
    void press(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(PhoneEvent.mediaButtonReceiver)
                        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK));
                activity.sendOrderedBroadcast(intent, null);
                Host.idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    void broadcast(String action) {
        activity.sendBroadcast(new Intent(action));
        Host.idle();
    }

    void plug(int state) {
        // The plug intent's "state" extra is 1 for plugged and 0 for unplugged.
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        Host.idle();
    }

    void call(TelephonyManager telephony, int state) {
        // Sets the call state on the shadow TelephonyManager and lets the app's listener react.
        shadowOf(telephony).setCallState(state, "+10000000000");
        Host.idle();
    }

    @Test
    public void headsetCallFocusAndMediaButtonEventsFollowTheirSettings() throws Exception {
        // The device reports telephony before the app starts, so call events reach the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        start();
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The focus listener is taken from the app's last audio focus request.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        tap(row(0).findViewById(R.id.parent));

        // As the settings start, all on: each pausing event pauses, each resuming one resumes.
        untilPlaying();
        broadcast(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        assertFalse(MediaSessionHelper.player.getPlayWhenReady());
        // Unplugging sends the plug event too, with state 0: it resumes nothing.
        plug(0);
        assertFalse(MediaSessionHelper.player.getPlayWhenReady());
        plug(1);
        assertTrue(MediaSessionHelper.player.getPlayWhenReady());
        // Waits until playback runs again before the next event, so each check starts from
        // playing.
        untilPlaying();
        call(telephony, TelephonyManager.CALL_STATE_RINGING);
        assertFalse(MediaSessionHelper.player.getPlayWhenReady());
        call(telephony, TelephonyManager.CALL_STATE_IDLE);
        assertTrue(MediaSessionHelper.player.getPlayWhenReady());
        untilPlaying();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(MediaSessionHelper.player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // A duckable loss after a full loss resumes nothing; only GAIN does.
        assertFalse(MediaSessionHelper.player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(MediaSessionHelper.player.getPlayWhenReady());
        untilPlaying();
        // One press pauses; a double press moves the index on by exactly one.
        press(1);
        assertFalse(MediaSessionHelper.player.getPlayWhenReady());
        int index = app().player.index;
        press(2);
        assertEquals(index + 1, app().player.index);

        // All off through the settings dialog: no event acts.
        tap(view(R.id.settings));
        // All eight switches are turned off directly, and ok saves them.
        for (int id : new int[] {R.id.pauseOnDisconectHeadset, R.id.playOnConnectHeadset, R.id.pauseOnCallIncoming, R.id.playOnCallEnded,
                R.id.pauseOnStartOtherApp, R.id.playOnEndOtherApp, R.id.playPauseOnOneClickGarniture, R.id.nextOnTwoClickGarniture}) {
            ((Switch) dialog().findViewById(id)).setChecked(false);
        }
        tap(dialog().findViewById(R.id.ok));
        untilPlaying();
        broadcast(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        call(telephony, TelephonyManager.CALL_STATE_RINGING);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // With the settings off, the noisy, ringing and focus-loss events all leave playback on.
        assertTrue(MediaSessionHelper.player.getPlayWhenReady());
        untilPlaying();
        // Paused by hand, so the resuming events below would have something to resume.
        tap(app().views.playPause);
        index = app().player.index;
        plug(1);
        call(telephony, TelephonyManager.CALL_STATE_IDLE);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        press(1);
        press(2);
        assertFalse(MediaSessionHelper.player.getPlayWhenReady());
        // None of them resumes, and the double press no longer skips.
        assertEquals(index, app().player.index);
    }
}
