package org.welverex.z3fm.standart;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.z2fm.app.R;

import app.player.MediaNotificationService;

/**
 * Tells the user of a download as a notification on the player's channel: one notification per
 * download id, first in progress, then replaced by the result.
 */
public final class DownloadNotifier {

    /**
     * Indeterminate and ongoing, so the user cannot swipe it away until showResult posts under the
     * same id.
     */
    public static void showProgress(String name, int id) {
        notify(id, new NotificationCompat.Builder(Global.instance, "z3fm_player_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(name)
                .setProgress(0, 0, true)
                .setOngoing(true));
    }

    /**
     * Passing the id used for showProgress replaces that notification; auto-cancel removes it once
     * tapped.
     */
    public static void showResult(int id, String title, String text) {
        notify(id, new NotificationCompat.Builder(Global.instance, "z3fm_player_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true));
    }

    private static void notify(int id, NotificationCompat.Builder builder) {
        MediaNotificationService.init(Global.instance);
        NotificationManager manager = (NotificationManager) Global.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // A later call with the same id overwrites this notification rather than adding another.
        manager.notify(id, builder.build());
    }

}
