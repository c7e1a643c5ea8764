package app.player;

import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.player.PhoneEvent;

public final class PhoneEventRunnable implements Runnable {
    @Override
    public final void run() {
        // One press runs playPauseListener, two run nextButtonListener; the count is then reset, so
        // three or more presses do nothing.
        if (PhoneEvent.mediaButtonPresses == 1 && MainActivity.appSettings.playPauseOnOneClickGarniture) {
            MainActivity.playerController.playPauseListener.onClick(null);
        }
        if (PhoneEvent.mediaButtonPresses == 2 && MainActivity.appSettings.nextOnTwoClickGarniture) {
            MainActivity.playerController.nextButtonListener.onClick(null);
        }
        PhoneEvent.mediaButtonPresses = 0;
    }
}
