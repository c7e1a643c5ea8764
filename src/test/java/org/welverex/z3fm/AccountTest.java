package org.welverex.z3fm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.z2fm.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.welverex.z3fm.standart.DialogUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import site.Host;
import site.MusicSite;

public class AccountTest extends AppTest {
    @Test
    public void loginRefusesAWrongPasswordIgnoresAnEmptyFieldAndKeepsTheAccount() {
        account("ann@example.com", "Ann", "secret");
        start();
        tap(view(R.id.categoryAccount));
        AlertDialog login = dialog();
        // With only the email filled, the tap must keep the same dialog open and send nothing to
        // /user/.
        tap(fill(login, R.id.email, "ann@example.com").findViewById(R.id.auth));
        assertSame(login, dialog());
        assertFalse(site.requests.toString().contains("/user/"));

        // A wrong password shows the error and leaves accountData null.
        tap(fill(login, R.id.password, "wrong").findViewById(R.id.auth));
        assertEquals("Неверный e-mail или пароль", text());
        assertNull(MainActivity.accountData);

        tap(view(R.id.categoryAccount));
        tap(fill(fill(dialog(), R.id.email, "ann@example.com"), R.id.password, "secret").findViewById(R.id.auth));
        // Only a successful login saves the credentials, as JSON under "account".
        assertEquals("{\"email\":\"ann@example.com\",\"password\":\"secret\"}", prefs().getString("account", null));
        // Once signed in, the same button opens the account dialog instead of the login form.
        tap(view(R.id.categoryAccount));
        assertEquals("Ann", ((TextView) dialog().findViewById(R.id.name)).getText().toString());
        assertEquals("ann@example.com", ((TextView) dialog().findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void theSavedAccountLogsInAgainAtTheNextStart() {
        account("ann@example.com", "Ann", "secret");
        start();
        tap(view(R.id.categoryAccount));
        tap(fill(fill(dialog(), R.id.email, "ann@example.com"), R.id.password, "secret").findViewById(R.id.auth));
        launch.pause().stop().destroy();
        // Clearing the static account and the request log means the login below can only come from
        // the saved preferences.
        MainActivity.accountData = null;
        site.requests.clear();

        start();
        assertTrue(site.requests.contains("z3.fm/user/login"));
        assertEquals("Ann", MainActivity.accountData.get("username"));
    }

    @Test
    public void registerRefusesAnEmptyFieldAndSignsInTheNewAccount() {
        start();
        tap(view(R.id.categoryAccount));
        tap(dialog().findViewById(R.id.registr));
        AlertDialog register = fill(fill(dialog(), R.id.email, "bob@example.com"), R.id.password, "pw");
        // The name is still empty, so nothing may be registered.
        tap(register.findViewById(R.id.registr));
        assertEquals("Заполните все поля", text());
        assertFalse(site.accounts.containsKey("bob@example.com"));

        tap(fill(register, R.id.username, "Bob").findViewById(R.id.registr));
        assertEquals("Bob", site.accounts.get("bob@example.com").get("username"));
        assertEquals("Bob", MainActivity.accountData.get("username"));
        // Registering also signs in and saves the credentials the same way a login does.
        assertEquals("{\"email\":\"bob@example.com\",\"password\":\"pw\"}", prefs().getString("account", null));
    }

    @Test
    public void passwordResetRefusesAMalformedEmail() {
        account("ann@example.com", "Ann", "secret");
        start();
        tap(view(R.id.categoryAccount));
        tap(dialog().findViewById(R.id.forgotPassword));
        AlertDialog reset = fill(dialog(), R.id.text, "ann@example");
        tap(reset.findViewById(R.id.ok));
        assertEquals("Введите корректный e-mail", text());
        // A refused address keeps the dialog open for another try.
        assertTrue(reset.isShowing());

        tap(fill(reset, R.id.text, "ann@example.com").findViewById(R.id.ok));
        assertEquals("Новый пароль отправлен на ann@example.com", text());
        // A sent reset closes the dialog.
        assertFalse(reset.isShowing());
        // The reset replaced the password on the site.
        assertFalse("secret".equals(site.accounts.get("ann@example.com").get("password")));
    }

    @Test
    public void passwordResetFromTheAccountDialogOffersTheAccountsEmail() {
        signedIn();
        tap(view(R.id.categoryAccount));
        tap(dialog().findViewById(R.id.forgotPassword));
        // When signed in, the reset dialog comes filled with the account's email, so OK works
        // without typing.
        assertEquals("ann@example.com", ((TextView) dialog().findViewById(R.id.text)).getText().toString());
        tap(dialog().findViewById(R.id.ok));
        assertEquals("Новый пароль отправлен на ann@example.com", text());
    }

    @Test
    public void logoutAsksThenForgetsTheAccount() {
        signedIn();
        // The login at start opened exactly one session on the site.
        assertEquals(1, site.sessions.size());
        tap(view(R.id.categoryAccount));
        tap(dialog().findViewById(R.id.exit));
        assertEquals("Выйти из аккаунта?", text());
        tap(dialog().findViewById(R.id.ok));
        assertNull(MainActivity.accountData);
        assertNull(prefs().getString("account", null));
        // Logging out also ends the session on the site.
        assertTrue(site.sessions.isEmpty());
    }

    @Test
    public void playlistsAreCreatedListedFilledEmptiedAndDeletedAfterConfirming() {
        signedIn();
        tap(view(R.id.categoryAccount));
        tap(dialog().findViewById(R.id.createPlaylist));
        // Spaces around the name are trimmed: the list shows "Mix" holding 0 tracks.
        tap(fill(dialog(), R.id.text, " Mix ").findViewById(R.id.ok));
        assertEquals("Mix 0", playlist(0));

        // Tapping the first row's parent and then its menu leads to adding that track to a
        // playlist.
        tap(row(0).findViewById(R.id.parent));
        tap(row(0).findViewById(R.id.menu));
        tap(dialog().findViewById(R.id.clickPlaylist));
        tap(playlistRow(0).findViewById(R.id.parent));
        assertEquals("Трек добавлен в плейлист Mix", text());

        tap(view(R.id.categoryAccount));
        tap(dialog().findViewById(R.id.playlists));
        assertEquals("Mix 1", playlist(0));
        // The count is now 1. Tapping a playlist that already holds the track removes the track.
        tap(playlistRow(0).findViewById(R.id.parent));
        assertEquals("Трек удалён из плейлиста Mix", text());
        // Only the message dialog is left showing; the dialogs that led to it have closed.
        assertEquals(1, openDialogs());

        tap(view(R.id.categoryAccount));
        tap(dialog().findViewById(R.id.playlists));
        // Deleting asks first, and the playlist goes only after OK.
        tap(playlistRow(0).findViewById(R.id.delete));
        assertEquals("Удалить плейлист?", text());
        tap(dialog().findViewById(R.id.ok));
        assertEquals("Плейлист удалён", text());
        assertTrue(((List<?>) site.accounts.get("ann@example.com").get("playlists")).isEmpty());
    }

    @Test
    public void loadTrackAsksForStorageThenUploadsThePickedFile() throws Exception {
        signedIn();
        tap(view(R.id.categoryAccount));
        tap(dialog().findViewById(R.id.loadTrack));
        // Without storage permission, the app explains first and requests the permission only
        // after OK.
        assertEquals("Нужно разрешение на доступ к памяти", text());
        tap(dialog().findViewById(R.id.ok));
        // The write permission is second in the request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(view(R.id.categoryAccount));
        tap(dialog().findViewById(R.id.loadTrack));
        // With permission granted, the same tap opens a picker. Its result is fed back below.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picked = new File(activity.getFilesDir(), "My Song.mp3");
        Files.write(picked.toPath(), MusicSite.MP3);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Host.idle();
        // The picked file's name is shown for confirmation before anything is uploaded.
        assertEquals("My Song.mp3", ((TextView) dialog().findViewById(R.id.name)).getText().toString());
        tap(dialog().findViewById(R.id.ok));
        assertArrayEquals(MusicSite.MP3, site.uploads.get("My Song.mp3"));
        // The upload is the last request made.
        assertEquals("z3.fm/file", site.requests.get(site.requests.size() - 1));
        assertEquals("Welcome to the stand-in site", text());
    }

    @Test
    public void aPickedFileOver35MillionBytesIsRefused() {
        signedIn();
        Uri uri = Uri.parse("content://media/audio/big.mp3");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new InputStream() {
            // One byte over 35,000,000, so the limit is counted in decimal bytes.
            int left = 35_000_001;

            @Override
            public int read() {
                return left-- > 0 ? 0 : -1;
            }
        });
        // Calls the result handler directly with request code 802, without going through a picker.
        activity.onActivityResult(802, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("Максимальный размер файла 35 МБ", text());
        assertTrue(site.uploads.isEmpty());
    }

    private void signedIn() {
        account("ann@example.com", "Ann", "secret");
        // commit writes synchronously, so the account is saved before the app starts and reads it.
        prefs(RuntimeEnvironment.getApplication()).edit().putString("account", "{\"email\":\"ann@example.com\",\"password\":\"secret\"}").commit();
        start();
    }

    private View playlistRow(int position) {
        // The list is the container's second child.
        ListView list = (ListView) ((ViewGroup) dialog().findViewById(R.id.container)).getChildAt(1);
        // Builds the row from the adapter as the list would, without waiting for layout.
        return list.getAdapter().getView(position, null, list);
    }

    private String playlist(int position) {
        View row = playlistRow(position);
        return ((TextView) row.findViewById(R.id.name)).getText() + " " + ((TextView) row.findViewById(R.id.count)).getText();
    }

    private int openDialogs() {
        int count = 0;
        for (AlertDialog dialog : DialogUtils.openDialogs) {
            // openDialogs can hold dialogs that have already closed, so only showing ones are
            // counted.
            count += dialog.isShowing() ? 1 : 0;
        }
        return count;
    }

    private AlertDialog fill(AlertDialog dialog, int field, String value) {
        ((EditText) dialog.findViewById(field)).setText(value);
        return dialog;
    }

    private String text() {
        return ((TextView) dialog().findViewById(R.id.text)).getText().toString();
    }

    private SharedPreferences prefs() {
        return prefs(activity);
    }

    private static SharedPreferences prefs(Context context) {
        // The app's preference file, which these tests read and write directly.
        return context.getSharedPreferences("z3", Context.MODE_PRIVATE);
    }

    private void account(String email, String username, String password) {
        Map<String, Object> account = new ConcurrentHashMap<>();
        account.put("username", username);
        account.put("password", password);
        // A mutable list that creating a playlist adds to.
        account.put("playlists", new ArrayList<Map<String, Object>>());
        site.accounts.put(email, account);
    }
}
