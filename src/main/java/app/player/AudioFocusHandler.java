package app.player;

import android.media.AudioManager;

import org.welverex.z3fm.MainActivity;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (MainActivity.playerController != null) {
            // Gain (1) resumes; full (-1) or transient (-2) loss pauses; a duckable loss (-3) leaves
            // playback as it is. The same listener serves both ways, so each branch checks playback
            // state first.
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if ((MainActivity.appSettings.playOnEndOtherApp && MainActivity.playerController.player.index != -1) && !MediaSessionHelper.isPlaying()) {
                    MainActivity.playerController.playPauseListener.onClick(null);
                    return;
                }
                return;
            }
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                return;
            }
            if ((MainActivity.appSettings.pauseOnStartOtherApp) && MediaSessionHelper.isPlaying()) {
                MainActivity.playerController.playPauseListener.onClick(null);
            }
        }
    }
}
