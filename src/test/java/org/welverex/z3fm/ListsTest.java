/*
 * Drives the site-backed lists through the UI: category ordering and radio streams, paging at the
 * list's end, a load that finishes while the list re-lays out, search with its four-entry history,
 * an artist's page, pull-to-refresh and the full player's details. Each test reads results as the
 * rows the list adapter builds for every position of the player queue.
 */
package org.welverex.z3fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.z2fm.app.R;

import org.junit.Test;
import org.welverex.z3fm.content.MyListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import site.Host;
import site.MusicSite;

/** The lists the site gives: categories, paging, search, an artist's tracks, refresh, details. */
public class ListsTest extends AppTest {
    @Test
    public void categoriesShowPopularNewAndRadio() throws Exception {
        List<MusicSite.Song> songs = new ArrayList<>();
        // Download counts 900, 100 and 500 fix the Popular order as Old Hit, Newest, Middle; New
        // lists the last-added song first.
        songs.add(new MusicSite.Song("1001", "Alpha Band", "Old Hit", "3:00", 900, ""));
        songs.add(new MusicSite.Song("1002", "Beta Duo", "Middle", "2:00", 100, ""));
        songs.add(new MusicSite.Song("1003", "Gamma Trio", "Newest", "1:00", 500, ""));
        MusicSite.start(songs);
        start();
        tap(view(R.id.categoryNews));
        assertEquals("[Newest, Middle, Old Hit]", column(R.id.name));
        tap(view(R.id.categoryPopular));
        assertEquals("[Old Hit, Newest, Middle]", column(R.id.name));
        tap(view(R.id.categoryRadio));
        assertEquals("[Old Hit Radio, Middle Radio, Newest Radio]", column(R.id.name));
        assertEquals("[Alpha Band FM, Beta Duo FM, Gamma Trio FM]", column(R.id.artist));
        // Radio keeps the site's order and streams by song id: index 1 is song 1002, so its URL
        // ends in /radio/stream/1002.mp3.
        assertEquals("https://z3.fm/radio/stream/1002.mp3", app().player.queue.get(1).get("url"));
    }

    @Test
    public void reachingTheEndOfTheListLoadsTheNextPage() throws Exception {
        MusicSite.start(MusicSite.catalogue(130));
        start();
        ListView list = view(R.id.listView);
        // With 130 songs, only the first page of 100 rows loads at start.
        assertEquals(100, list.getAdapter().getCount());
        list.smoothScrollToPosition(99);
        // Idles the main looper 30 times by 100 ms, 3 s in all, so the smooth scroll reaches the
        // end and page 2 loads.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(130, list.getAdapter().getCount());
        // The catalogue runs newest first, so row 129, the last, is Song 1.
        assertEquals("Song 1", ((TextView) row(129).findViewById(R.id.name)).getText().toString());
        assertTrue(site.requests.contains("z3.fm/?page=2&_pjax=%23container"));
    }

    @Test
    public void aPageLoadingBehindTheListLeavesItsRowsAndPagingWhole() throws Exception {
        MusicSite.start(MusicSite.catalogue(130));
        start();
        MyListView list = view(R.id.listView);
        // The scroll listener's call at the list's end; while the page is read, a touch (after
        // keys) lays the list out again, and its rows must not have changed.
        app().new LoadTask(true).execute();
        // The task reads on a background thread; wait up to 50 × 100 ms for its page-2 request,
        // then 500 ms more so that the read is under way.
        for (int i = 0; i < 50 && !site.requests.contains("z3.fm/?page=2&_pjax=%23container"); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(500);
        // Forces a layout pass while the page is still being read.
        list.onTouchModeChanged(true);
        Host.idle();
        // 130 rows: page 2 was appended once, with no rows lost or doubled.
        assertEquals(130, list.getAdapter().getCount());
        // No page follows: a task started now is cancelled, and the list scrolls still.
        app().new LoadTask(true).execute();
        Host.idle();
        // Scrolling is still enabled after a task that had no further page to load.
        assertTrue(list.scrollingEnabled);
    }

    @Test
    public void searchFromTheFieldAndFromTheHistoryKeepsFourQueries() {
        start();
        AutoCompleteTextView field = view(R.id.searchInput);
        // Five searches run in a row; the history keeps the four latest, newest first, so "song 1"
        // drops out.
        for (String query : new String[]{"song 1", "song 2", "song 3", "gamma", "beta song"}) {
            tap(view(R.id.search));
            field.setText(query);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Host.idle();
        }
        // The list shows the last query's results and the field is cleared afterwards.
        assertEquals("[Song 2, Song 7, Song 12]", column(R.id.name));
        assertEquals("", field.getText().toString());
        assertEquals("[\"beta song\",\"gamma\",\"song 3\",\"song 2\"]",
                activity.getSharedPreferences("z3", 0).getString("history", null));

        tap(view(R.id.search));
        assertTrue(field.isPopupShowing());
        // Entry 1 of the history is "gamma": picking it shows Song 3 and Song 8 and leaves the
        // history order unchanged.
        field.setListSelection(1);
        field.performCompletion();
        Host.idle();
        assertEquals("[Song 3, Song 8]", column(R.id.name));
        assertEquals("[\"beta song\",\"gamma\",\"song 3\",\"song 2\"]",
                activity.getSharedPreferences("z3", 0).getString("history", null));
    }

    @Test
    public void theTrackMenuOpensTheArtistsTracks() {
        start();
        // Row 1 is Song 11 by Alpha Band; the artist entry requests that artist's page by its
        // slug.
        tap(row(1).findViewById(R.id.menu));
        assertEquals("Song 11", ((TextView) dialog().findViewById(R.id.name)).getText().toString());
        tap(dialog().findViewById(R.id.clickArtist));
        assertEquals("[Song 1, Song 6, Song 11]", column(R.id.name));
        assertEquals("[Alpha Band, Alpha Band, Alpha Band]", column(R.id.artist));
        assertTrue(site.requests.contains("z3.fm/artist/alpha-band"));
    }

    @Test
    public void pullingTheListDownLoadsItAgain() throws Exception {
        start();
        // A song with the highest download count is added after the list has loaded, so only a
        // reload can show it first.
        site.songs.add(new MusicSite.Song("2000", "Zeta", "Fresh", "1:00", 99999, ""));
        SwipeRefreshLayout swipe = view(R.id.swipeRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // A touch goes down at y=10 and moves in 20 px steps to y=600 before lifting, a pull long
        // enough to start refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y < 600; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(swipe.isRefreshing());
        // The layout tells its listener when its spinner animation ends, which Robolectric never
        // draws: the test tells it as the layout would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field, so reflection is the only way to reach the refresh
        // listener.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Host.idle();
        assertEquals("Fresh", ((TextView) row(0).findViewById(R.id.name)).getText().toString());
        // The reloaded list puts the new song first and the queue grows from 12 to 13.
        assertEquals(13, app().player.queue.size());
    }

    @Test
    public void theFullPlayerShowsTheTrackDetails() throws Exception {
        MusicSite.start(Collections.singletonList(new MusicSite.Song("1001", "Alpha Band", "Only Song", "2:24", 12234, "About the song\nand its band")));
        start();
        // Tapping the row plays the song; tapping the panel controls opens the full player.
        tap(row(0).findViewById(R.id.parent));
        tap(view(R.id.panelControls));
        TextView downloads = view(R.id.fullDownloads);
        // Details arrive off the main thread: poll up to 100 times, sleeping and idling the looper
        // 100 ms each, until the download count appears.
        for (int i = 0; i < 100 && downloads.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Only Song", ((TextView) view(R.id.fullName)).getText().toString());
        assertEquals("5.49", ((TextView) view(R.id.fullSize)).getText().toString());
        assertEquals("320", ((TextView) view(R.id.fullBitrate)).getText().toString());
        assertEquals("12234", downloads.getText().toString());
        tap(view(R.id.fullText));
        // The detail text is shown with a space inserted before the line break.
        assertEquals("About the song \nand its band", ((TextView) dialog().findViewById(R.id.text)).getText().toString());
    }

    /**
     * Collects one view's text from each row, over as many positions as the player queue holds,
     * formatted by List.toString as "[a, b]".
     */
    private String column(int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < app().player.queue.size(); i++) {
            texts.add(((TextView) row(i).findViewById(id)).getText().toString());
        }
        return texts.toString();
    }
}
