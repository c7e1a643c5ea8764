/*
 * Sets up the player notification channel and starts the foreground player service. init must run
 * first, because it stores the context that startPlayerService uses to build and send its intent.
 */
package app.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.welverex.z3fm.player.MusicPlayerService;

public final class MediaNotificationService {
    public static Context appContext;
    public static NotificationManager notificationManager;
    public static Intent serviceIntent;

    /**
     * On Android O and later, registers a low-importance channel for the player notification.
     * Below O no channel is made, and notificationManager stays null.
     */
    public static void init(Context context) {
        appContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("z3fm_player_channel", "Player channel Z3.FM app", NotificationManager.IMPORTANCE_LOW);
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Builds the service intent once and reuses it. The action is set again on every call, so each
     * start carries the same action.
     */
    public static void startPlayerService() {
        if (serviceIntent == null) {
            serviceIntent = new Intent(appContext, MusicPlayerService.class);
        }
        serviceIntent.setAction("com.nkdroid.alertdialog.action.startforeground");
        appContext.startService(serviceIntent);
    }
}
