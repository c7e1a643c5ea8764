/*
 * Connects playback to the device. Constructing it requests audio focus and registers a receiver
 * for headphones being unplugged or plugged in, a call-state listener and a media-button receiver,
 * each in its own try so one failing does not stop the rest. Every reaction toggles play/pause
 * through playerController's playPauseListener, guarded by appSettings flags and the player's
 * current state. The receivers and the listener are kept in static fields.
 */
package org.welverex.z3fm.player;

import static org.welverex.z3fm.MainActivity.appSettings;
import static org.welverex.z3fm.MainActivity.playerController;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import org.welverex.z3fm.standart.Global;
import app.player.AudioFocusHandler;
import app.player.PhoneEventRunnable;

public final class PhoneEvent {

    public static ComponentName mediaButtonReceiver;
    public static PhoneStateListener callListener;
    public static BroadcastReceiver noisyReceiver;

    public static TelephonyManager telephony;
    /**
     * True only on devices with the telephony feature; without it no call listener is registered
     * and telephony stays null.
     */
    public static boolean hasTelephony;

    /**
     * Headset-hook presses counted by GarnitureControl, starting at 0; only the press that brings
     * it to 1 schedules a PhoneEventRunnable.
     */
    public static int mediaButtonPresses;

    public PhoneEvent() {
        try {
            ((AudioManager) Global.instance.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(new AudioFocusHandler(), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception ignored) {}
        try { registerNoisyReceiver(); } catch (Exception ignored) {}
        try { registerPhoneListener(); } catch (Exception ignored) {}
        try {
            mediaButtonReceiver = new ComponentName(Global.instance, GarnitureControl.class);
            ((AudioManager) Global.instance.getSystemService(Context.AUDIO_SERVICE)).registerMediaButtonEventReceiver(mediaButtonReceiver);
        } catch (Exception ignored) {}
    }

    public static void registerNoisyReceiver() {
        noisyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                if (playerController == null) return;
                if (intent.getAction() == null) return;
                if (intent.getAction().equals("android.media.AUDIO_BECOMING_NOISY")) {
                    if (!appSettings.pauseOnDisconnectHeadset) return;
                    if (!playerController.player.isPlaying()) return;
                } else if (intent.getAction().equals("android.intent.action.HEADSET_PLUG")) {
                    // A state extra of 1 means a headset was plugged in, so unplug events and a
                    // missing extra, read as 0, are ignored.
                    if (!appSettings.playOnConnectHeadset || intent.getIntExtra("state", 0) != 1) return;
                    // Resuming also needs a track index other than -1 and a paused player, so
                    // plugging in never pauses.
                    if (playerController.player.index == -1) return;
                    if (playerController.player.isPlaying()) return;
                } else return;
                // playPauseListener toggles play and pause, which is why each branch checks the playing
                // state first.
                playerController.playPauseListener.onClick(null);
            }
        };
        // One receiver instance is registered under two filters, so both actions reach the same
        // onReceive.
        Global.instance.registerReceiver(noisyReceiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
        Global.instance.registerReceiver(noisyReceiver, new IntentFilter("android.intent.action.HEADSET_PLUG"));
    }

    public static void registerPhoneListener() {
        callListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (playerController == null) return;
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                    // Ringing and an answered or outgoing call both pause, but only when the
                    // setting is on and audio is playing.
                    case TelephonyManager.CALL_STATE_OFFHOOK: {
                        if (appSettings.pauseOnCallIncoming && playerController.player.isPlaying()) {
                            playerController.playPauseListener.onClick(null);
                        }
                        break;
                    }
                    case TelephonyManager.CALL_STATE_IDLE: {
                        // A return to idle resumes only if that setting is on, the player's index
                        // is not -1 and it is paused. A call that arrives while playback is
                        // already paused therefore starts playback when it ends, if the setting is
                        // enabled.
                        if (appSettings.playOnCallEnded && playerController.player.index != -1 && !playerController.player.isPlaying()) {
                            playerController.playPauseListener.onClick(null);
                        }
                        break;
                    }
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        hasTelephony = Global.instance.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        if (hasTelephony) {
            telephony = (TelephonyManager) Global.instance.getSystemService(Context.TELEPHONY_SERVICE);
            telephony.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public static class GarnitureControl extends BroadcastReceiver {

        public static final int NO_ACTION = 0;


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (playerController == null) return;
            if (intent.getAction() == null) return;
            if (!intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) return;
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) return;
            // Only the release of the headset-hook key is counted, so one physical press counts
            // once. Example: from 0, a first press posts the runnable for 500 ms later, and two
            // more presses before it runs only raise the count to 3.
            if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK) {
                // presses within the delay are counted before acting
                mediaButtonPresses++;
                Handler mMediaHandler = new Handler();
                PhoneEventRunnable mMediaRunnable = new PhoneEventRunnable();

                if (mediaButtonPresses == 1) {
                    mMediaHandler.postDelayed(mMediaRunnable, 500);
                }
            }
            // Aborting the ordered broadcast stops lower-priority receivers from also handling the
            // button. It is reached for every media-button intent that carries a key event, not
            // only the hook key.
            abortBroadcast();
        }
    }
}
