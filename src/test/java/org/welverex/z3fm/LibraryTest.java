/*
 * Drives the on-device library through the real UI. It adds a favourite from a track's menu
 * dialog, sees it under the Favourites category and removes it again. It lists only the .mp3 files
 * of the public Downloads folder, with metadata that Robolectric's ShadowMediaMetadataRetriever
 * reports per file path, and deletes one after a confirmation dialog. It also turns settings
 * switches off and checks they are saved as JSON in the "z3" preferences and shown again after a
 * restart.
 */
package org.welverex.z3fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.z2fm.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** What the app keeps on the device: favourites, the Downloads folder, the settings. */
public class LibraryTest extends AppTest {
    @Test
    public void favouritesAreAddedListedAndRemovedFromTheTrackMenu() throws Exception {
        start();
        // Row 2 of the newest-first list is Song 10, whose cover name is 1010.
        tap(row(2).findViewById(R.id.menu));
        assertCover("1010", dialog().findViewById(R.id.icon));
        TextView label = dialog().findViewById(R.id.textAddFavorite);
        assertEquals(activity.getString(R.string.add_favorite), label.getText().toString());
        tap(dialog().findViewById(R.id.clickAddFavorite));
        // The label held from before the tap now reads "remove", so the open dialog updates in
        // place instead of being rebuilt.
        assertEquals(activity.getString(R.string.remove_favorite), label.getText().toString());
        tap(dialog().findViewById(R.id.ok));

        tap(view(R.id.categoryFavorite));
        assertEquals(1, app().player.queue.size());
        assertEquals("Song 10", ((TextView) row(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Epsilon", ((TextView) row(0).findViewById(R.id.artist)).getText().toString());
        // A favourite keeps the site's download URL with play=on as its play address.
        assertEquals("https://z3.fm/download/1010?play=on", app().player.queue.get(0).get("url"));

        tap(row(0).findViewById(R.id.menu));
        assertEquals(activity.getString(R.string.remove_favorite), ((TextView) dialog().findViewById(R.id.textAddFavorite)).getText().toString());
        // The same control now removes the track, so reopening Favourites gives an empty queue.
        tap(dialog().findViewById(R.id.clickAddFavorite));
        tap(view(R.id.categoryFavorite));
        assertEquals(0, app().player.queue.size());
    }

    @Test
    public void theDownloadsFolderListsItsSongsAndDeletesOneAfterConfirming() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        File song = new File(folder, "kept.mp3");
        Files.copy(Paths.get("stubs/site/song.mp3"), song.toPath());
        // A one-byte non-song file sits beside the mp3; the queue size of 1 below shows it is
        // skipped.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[1]);
        ShadowMediaMetadataRetriever.addMetadata(song.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_TITLE, "Kept Song");
        ShadowMediaMetadataRetriever.addMetadata(song.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Local Artist");
        // Durations are in milliseconds: 125000 ms is 125 s, which the row shows as 2:05.
        ShadowMediaMetadataRetriever.addMetadata(song.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        start();
        tap(view(R.id.categoryDownloads));
        assertEquals(1, app().player.queue.size());
        View row = row(0);
        assertEquals("Kept Song", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Local Artist", ((TextView) row.findViewById(R.id.artist)).getText().toString());
        assertEquals("2:05", ((TextView) row.findViewById(R.id.duration)).getText().toString());

        tap(row.findViewById(R.id.menu));
        AlertDialog menu = dialog();
        // Delete opens a confirmation over the menu; dialog() returns the topmost dialog that
        // still shows.
        tap(menu.findViewById(R.id.clickDelete));
        assertEquals(activity.getString(R.string.delete_track), ((TextView) dialog().findViewById(R.id.text)).getText().toString());
        tap(dialog().findViewById(R.id.ok));
        assertFalse(song.exists());
        assertEquals(0, app().player.queue.size());
        // Confirming deletes the file, empties the list and closes the track menu underneath.
        assertFalse(menu.isShowing());

        // An upper-case extension is a song too; a name that only ends in the letters is not.
        for (String name : new String[] {"LOUD.MP3", "notes.xmp3"}) {
            File file = new File(folder, name);
            Files.copy(Paths.get("stubs/site/song.mp3"), file.toPath());
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_TITLE, name);
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        }
        tap(view(R.id.categoryDownloads));
        // Only LOUD.MP3 is listed: the extension test ignores case, while notes.xmp3 ends in "mp3"
        // but not in ".mp3".
        assertEquals(1, app().player.queue.size());
        assertEquals("LOUD.MP3", app().player.queue.get(0).get("name"));
    }

    @Test
    public void settingsAreSavedAndReadBack() {
        start();
        tap(view(R.id.settings));
        AlertDialog settings = dialog();
        // The dark-theme switch is hidden in this settings dialog.
        assertEquals(View.GONE, dialog().findViewById(R.id.blackTheme).getVisibility());
        Switch pauseOnCall = dialog().findViewById(R.id.pauseOnCallIncoming);
        // Every switch starts on, so each tap below turns a setting off.
        assertTrue(pauseOnCall.isChecked());
        tap(pauseOnCall);
        tap(dialog().findViewById(R.id.nextOnTwoClickGarniture));
        tap(dialog().findViewById(R.id.ok));
        // Ok both closes the dialog and writes the settings.
        assertFalse(settings.isShowing());
        String saved = activity.getSharedPreferences("z3", Context.MODE_PRIVATE).getString("params", "");
        // The saved JSON is the failure message, so a failing run shows what was stored.
        assertTrue(saved, saved.contains("\"pauseOnCallIncoming\":false") && saved.contains("\"nextOnTwoClickGarniture\":false"));

        launch.pause().stop().destroy();
        start();
        // After a restart the static appSettings has been reloaded from the preferences.
        assertFalse(MainActivity.appSettings.pauseOnCallIncoming);
        tap(view(R.id.settings));
        assertFalse(((Switch) dialog().findViewById(R.id.pauseOnCallIncoming)).isChecked());
        assertFalse(((Switch) dialog().findViewById(R.id.nextOnTwoClickGarniture)).isChecked());
        // A switch left untouched stays on: only the tapped settings changed.
        assertTrue(((Switch) dialog().findViewById(R.id.playOnCallEnded)).isChecked());
    }
}
