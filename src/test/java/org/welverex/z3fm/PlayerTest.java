/*
 * Drives the player through its on-screen controls under Robolectric and checks the shared player
 * state after each step. Each test starts the app, taps a row or a control, then compares the
 * helper's index, queue and mode with the media player's item index, and with the icons and texts
 * on screen. Time moves through play, which sleeps in real time and idles the main looper by the
 * same amount, so playback threads and main-thread callbacks advance together. untilPlaying and
 * untilTheTrackEnds poll on top of it.
 */
package org.welverex.z3fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.z2fm.app.R;

import org.junit.Test;

import java.time.Duration;

import app.player.MediaSessionHelper;
import app.player.RepeatMode;
import site.Host;
import site.MusicSite;

/** The player as the list's rows, the mini player and the full player drive it. */
public class PlayerTest extends AppTest {
    /** Lets the player run for a while: its own threads in real time, the main looper along. */
    static void play(int ms) throws InterruptedException {
        // Steps in 100 ms slices, so the run is rounded up to a multiple of 100: 250 takes three
        // slices, 300 ms in all, and zero or a negative value takes none.
        for (int i = 0; i < ms; i += 100) {
            Thread.sleep(100);
            // Idling the main looper by the span just slept runs the main-thread messages due in
            // that stretch, which keeps the looper's clock close to real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Polls in 100 ms steps for at most 50 rounds, about five seconds. On timeout it returns
     * without failing, so a player that never starts is caught by the caller's own assertions.
     */
    static void untilPlaying() throws InterruptedException {
        for (int i = 0; i < 50 && !MediaSessionHelper.isPlaying(); i++) {
            play(100);
        }
    }

    static int drawable(ImageView view) {
        // Compares icons by the resource id the drawable was created from, which the Robolectric
        // shadow records, rather than by the image itself.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A finger put down and lifted on a seek bar, at a fraction of its width. */
    static void touch(SeekBar bar, float fraction) {
        long now = SystemClock.uptimeMillis();
        // Maps the fraction onto the track between the paddings. With left and right padding 10
        // and width 110, fraction 0.5 gives x = 10 + 0.5 * 90 = 55.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // Down and up come at the same point, 50 ms apart, at half the bar's height so the touch
        // lands inside it; the bar takes the pair as a jump to that x.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        Host.idle();
    }

    void back() {
        // Sends down and then up, the pair a real back press produces, and idles afterwards so the
        // effect can be read at once.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.idle();
    }

    @Test
    public void tappingARowPlaysItsTrackAndAnimatesTheRow() throws Exception {
        start();
        tap(row(2).findViewById(R.id.parent));
        untilPlaying();
        MediaSessionHelper player = app().player;
        // The tapped row's position becomes the index in both the helper and the media player,
        // whose list holds all 12 rows.
        assertEquals(2, player.index);
        assertSame(player.queue.get(2), player.getCurrentSong());
        assertEquals(12, MediaSessionHelper.player.getMediaItemCount());
        assertEquals(2, MediaSessionHelper.player.getCurrentMediaItemIndex());
        assertEquals("https://z3.fm/download/1010?play=on", MediaSessionHelper.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(MediaSessionHelper.isPlaying());
        assertEquals("Song 10", app().views.name.getText().toString());
        // Only the playing row's icon animates, with a scale; a row that isn't playing has no
        // animation.
        assertTrue(row(2).findViewById(R.id.icon).getAnimation() instanceof ScaleAnimation);
        assertNull(row(1).findViewById(R.id.icon).getAnimation());
    }

    @Test
    public void playPauseFromTheMiniAndTheFullPlayer() throws Exception {
        start();
        tap(row(0).findViewById(R.id.parent));
        untilPlaying();
        // Pausing from the mini player sets the play icon on both buttons, and the current row's
        // icon switches to a rotate animation.
        tap(app().views.playPause);
        assertFalse(MediaSessionHelper.isPlaying());
        assertEquals(R.drawable.play, drawable(app().views.playPause));
        assertEquals(R.drawable.play, drawable(app().views.fullPlayPause));
        assertTrue(row(0).findViewById(R.id.icon).getAnimation() instanceof RotateAnimation);

        // Opens the full player first; resuming from its button must flip both icons back to
        // pause.
        tap(app().views.panelControls);
        tap(app().views.fullPlayPause);
        assertTrue(MediaSessionHelper.isPlaying());
        assertEquals(R.drawable.pause, drawable(app().views.fullPlayPause));
        assertEquals(R.drawable.pause, drawable(app().views.playPause));
    }

    @Test
    public void nextAndPreviousInEachRepeatMode() throws Exception {
        start();
        tap(row(11).findViewById(R.id.parent));
        MediaSessionHelper player = app().player;
        // Every mode but random steps through the list and wraps at both ends.
        for (RepeatMode mode : new RepeatMode[] {RepeatMode.NORMAL, RepeatMode.REPEAT_PLAYLIST, RepeatMode.REPEAT_CURRENT}) {
            assertEquals(mode, player.mode);
            tap(app().views.next);
            // Starting from the last of 12 rows, next wraps to 0 and previous from 0 wraps back to
            // 11.
            assertEquals(0, player.index);
            tap(app().views.fullPrev);
            assertEquals(11, player.index);
            tap(app().views.prev);
            assertEquals(10, player.index);
            tap(app().views.fullNext);
            assertEquals(11, player.index);
            assertSame(player.queue.get(11), player.getCurrentSong());
            assertEquals(11, MediaSessionHelper.player.getCurrentMediaItemIndex());
            // Each tap moves to the next mode in the array's order, which the next round asserts;
            // after the third tap the mode is random.
            tap(app().views.modePlay);
        }
        assertEquals(RepeatMode.RANDOM, player.mode);
        for (View button : new View[] {app().views.next, app().views.prev, app().views.fullNext, app().views.fullPrev}) {
            tap(button);
            // A random pick can't be predicted, so only the range 0..11 and agreement between the
            // helper and the media player are checked.
            assertTrue(player.index >= 0 && player.index < 12);
            assertSame(player.queue.get(player.index), player.getCurrentSong());
            assertEquals(player.index, MediaSessionHelper.player.getCurrentMediaItemIndex());
        }
    }

    @Test
    public void nextAndPreviousOnAOneTrackListPlayItAgainInEachMode() throws Exception {
        // Swaps in a one-track catalogue before start, so the app loads a list of one.
        site = Host.prepare(MusicSite.catalogue(1));
        start();
        tap(row(0).findViewById(R.id.parent));
        MediaSessionHelper player = app().player;
        for (RepeatMode mode : new RepeatMode[] {RepeatMode.NORMAL, RepeatMode.REPEAT_PLAYLIST, RepeatMode.REPEAT_CURRENT, RepeatMode.RANDOM}) {
            assertEquals(mode, player.mode);
            tap(app().views.next);
            assertEquals(0, player.index);
            tap(app().views.prev);
            assertEquals(0, player.index);
            assertSame(player.queue.get(0), player.getCurrentSong());
            // In every mode, random included, next and previous stay on index 0 and the player
            // keeps playWhenReady set.
            assertTrue(MediaSessionHelper.player.getPlayWhenReady());
            tap(app().views.modePlay);
        }
    }

    @Test
    public void theRepeatButtonsCyclePlaylistCurrentRandom() {
        start();
        assertEquals(RepeatMode.NORMAL, app().player.mode);
        // The mini and full mode buttons step one shared cycle, so alternating between them still
        // advances it, and both icons follow.
        tap(app().views.modePlay);
        assertEquals(RepeatMode.REPEAT_PLAYLIST, app().player.mode);
        assertEquals(R.drawable.repeat_playlist, drawable(app().views.modePlay));
        tap(app().views.fullModePlay);
        assertEquals(RepeatMode.REPEAT_CURRENT, app().player.mode);
        assertEquals(R.drawable.repeat_current, drawable(app().views.modePlay));
        tap(app().views.modePlay);
        assertEquals(RepeatMode.RANDOM, app().player.mode);
        assertEquals(R.drawable.random, drawable(app().views.fullModePlay));
        // Random goes back to repeat playlist, not to normal: normal is only the starting mode.
        tap(app().views.fullModePlay);
        assertEquals(RepeatMode.REPEAT_PLAYLIST, app().player.mode);
        assertEquals(R.drawable.repeat_playlist, drawable(app().views.fullModePlay));
    }

    @Test
    public void bothSeekBarsSeek() throws Exception {
        start();
        tap(row(0).findViewById(R.id.parent));
        untilPlaying();
        // Pauses first so the position stays where the seek puts it until it is read.
        tap(app().views.playPause);
        // The bars count whole seconds of the 2-second track.
        assertEquals(2, app().views.seekBar.getMax());
        touch(app().views.seekBar, 0.5f);
        // Half of a max of 2 seconds is 1 second, read back as 1000 ms.
        assertEquals(1000, MediaSessionHelper.getPosition());

        tap(app().views.panelControls);
        assertEquals(2, app().views.fullSeekBar.getMax());
        // Checks both ends: fraction 1 lands on the max, 2000 ms, and fraction 0 on the start.
        touch(app().views.fullSeekBar, 1f);
        assertEquals(2000, MediaSessionHelper.getPosition());
        touch(app().views.fullSeekBar, 0f);
        assertEquals(0, MediaSessionHelper.getPosition());
    }

    @Test
    public void theFullPlayerExpandsCollapsesAndBackClosesItElseMovesTheTaskBack() throws Exception {
        start();
        tap(row(0).findViewById(R.id.parent));
        tap(app().views.panelControls);
        assertTrue(app().views.isFullView);
        // A height of -1 is MATCH_PARENT, the expanded state; collapsing sets the height to 0.
        assertEquals(-1, app().views.fullControls.getLayoutParams().height);
        assertEquals("Song 12", app().views.fullName.getText().toString());
        assertEquals("Beta Duo", app().views.fullArtist.getText().toString());
        assertCover("1012", app().views.fullIcon);
        tap(app().views.hideFullControls);
        assertFalse(app().views.isFullView);
        assertEquals(0, app().views.fullControls.getLayoutParams().height);

        tap(app().views.panelControls);
        // While the full view is open, back only collapses it. A second back, with the view
        // closed, moves the task to the back without finishing the activity.
        back();
        assertFalse(app().views.isFullView);
        assertEquals(0, app().views.fullControls.getLayoutParams().height);
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        back();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    /** Lets the current track play to its end and the player start the one that comes next. */
    static void untilTheTrackEnds() throws InterruptedException {
        // Loops while the position grows or holds, and stops at the first drop, as when the next
        // track starts from zero. Positions 0, 900, 1900 then 100 stop it on the fourth check. It
        // gives up after 60 rounds, about six seconds.
        long position = 0;
        for (int i = 0; i < 60 && MediaSessionHelper.getPosition() >= position; i++) {
            position = MediaSessionHelper.getPosition();
            play(100);
        }
    }

    @Test
    public void theEndOfATrackGoesOnByTheRepeatMode() throws Exception {
        start();
        MediaSessionHelper player = app().player;
        tap(row(0).findViewById(R.id.parent));
        untilPlaying();
        untilTheTrackEnds();
        // In normal mode the end of track 0 starts index 1.
        assertEquals(1, player.index);
        assertSame(player.queue.get(1), player.getCurrentSong());
        assertEquals("Song 11", app().views.name.getText().toString());

        // The list's last track ends the playback: it goes on from the first.
        tap(row(11).findViewById(R.id.parent));
        untilPlaying();
        untilTheTrackEnds();
        assertEquals(0, player.index);
        assertEquals(0, MediaSessionHelper.player.getCurrentMediaItemIndex());

        // Two taps from normal reach repeat current, so the track at index 0 must restart rather
        // than advance.
        tap(app().views.modePlay);
        tap(app().views.modePlay);
        assertEquals(RepeatMode.REPEAT_CURRENT, player.mode);
        untilPlaying();
        untilTheTrackEnds();
        assertEquals(0, player.index);
        assertEquals(0, MediaSessionHelper.player.getCurrentMediaItemIndex());
        assertSame(player.queue.get(0), player.getCurrentSong());
    }
}
