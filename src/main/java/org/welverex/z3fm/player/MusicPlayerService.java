/*
 * Runs the player's foreground media notification. Each start command rebuilds the notification,
 * but only once the shared playerController, its player, its views and a current track all exist.
 * The notification has previous, play/pause and next buttons, the track name and artist, and a tap
 * that opens MainActivity. An intent carrying the finish action stops the service instead. The
 * buttons send broadcasts to the nested receivers, which forward them to the controller's
 * listeners, while the currentTrack, artwork and notificationBuilder fields let an ArtworkLoadTask
 * repost the notification once the picture arrives.
 */
package org.welverex.z3fm.player;

import static org.welverex.z3fm.MainActivity.currentActivity;
import static org.welverex.z3fm.MainActivity.currentContext;
import static org.welverex.z3fm.MainActivity.playerController;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.media3.session.MediaStyleNotificationHelper;

import com.google.gson.internal.LinkedTreeMap;

import com.z2fm.app.R;

import java.io.InputStream;
import java.net.URL;

import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.content.ContentType;

import app.player.MediaSessionHelper;

public class MusicPlayerService extends Service {

    //stops the foreground notification
    static final String INTENT_FINISH_ACTION = "com.nkdroid.alertdialog.action.stopforeground";

    //activity used as context
    public MainActivity activity;
    //track shown in the notification
    public LinkedTreeMap currentTrack;
    /**
     * Artwork decoded for currentTrack; it is null while that is still loading or right after the
     * track changed.
     */
    public Bitmap artwork;
    //showing notification
    public NotificationCompat.Builder notificationBuilder;

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    public void onCreate() {
        // currentContext is read once here and used as the context for every intent, PendingIntent
        // and notification this service builds.
        activity = currentContext;
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each early return skips the notification entirely, so a start before the controller is
        // ready changes nothing.
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        if (intent.getAction() == null) return super.onStartCommand(intent, flags, startId);
        if (playerController == null) return super.onStartCommand(intent, flags, startId);
        if (playerController.player == null) return super.onStartCommand(intent, flags, startId);
        if (playerController.views == null) return super.onStartCommand(intent, flags, startId);
        // Nor before any track is chosen: play/pause and every list refresh start the service too.
        if (playerController.player.getCurrentSong() == null) return super.onStartCommand(intent, flags, startId);

        if (intent.getAction().equals(INTENT_FINISH_ACTION)) {
            // Passing true also removes the notification.
            stopForeground(true);
            stopSelf();
        } else {
            Intent nextMedia = new Intent(activity, Next.class);
            nextMedia.putExtra("action", "next");
            // Each button gets its own request code, FLAG_UPDATE_CURRENT refreshes the extras of a
            // PendingIntent already made with that code, and FLAG_IMMUTABLE is required for
            // PendingIntents on Android 12 and later.
            PendingIntent pendingNextIntent = PendingIntent.getBroadcast(activity, 1, nextMedia, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

            Intent playMedia = new Intent(activity, PlayPause.class);
            playMedia.putExtra("action", "playPause");
            PendingIntent pendingPlayPauseIntent = PendingIntent.getBroadcast(activity, 2, playMedia, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

            Intent prevMedia = new Intent(activity, Prev.class);
            prevMedia.putExtra("action", "prev");
            PendingIntent pendingPrevIntent = PendingIntent.getBroadcast(activity, 3, prevMedia, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

            Intent closeIntent = new Intent(activity, Close.class);
            closeIntent.putExtra("action", "close");
            PendingIntent.getBroadcast(activity, 4, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

            Intent activityIntent = new Intent(activity, MainActivity.class);
            activityIntent.setAction(Intent.ACTION_MAIN);
            activityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            PendingIntent pendingSourceActivity = PendingIntent.getActivity(activity, 5, activityIntent, PendingIntent.FLAG_IMMUTABLE);

            LinkedTreeMap track = playerController.player.getCurrentSong();

            // Notification channels exist only from Android 8.0, and creating one that already
            // exists does no harm, so this runs on every rebuild.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("z3fm_player_channel","Player channel Z3.FM app", NotificationManager.IMPORTANCE_LOW);
                NotificationManager mNtfManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                mNtfManager.createNotificationChannel(channel);
            }

            // A new builder is made on each rebuild, so the play/pause icon follows the player's
            // state at this moment.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity ,"z3fm_player_channel");
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setOngoing(true);
            builder.setSmallIcon(R.mipmap.ic_launcher);

            builder.addAction(R.drawable.prev_min, null, pendingPrevIntent);
            builder.addAction((playerController.player.isPlaying() ? R.drawable.pause_min : R.drawable.play_min), null, pendingPlayPauseIntent);
            builder.addAction(R.drawable.next_min, null, pendingNextIntent);
            MediaStyleNotificationHelper.MediaStyle style = new MediaStyleNotificationHelper.MediaStyle(MediaSessionHelper.mediaSession);
            // Indices 0, 1 and 2 are the previous, play/pause and next actions in the order they
            // were added, so all three show in the collapsed view.
            style.setShowActionsInCompactView(0, 1, 2);
            builder.setStyle(style);
            builder.setContentTitle(String.valueOf(track.get("name")));
            builder.setCategory(NotificationCompat.CATEGORY_SERVICE);

            builder.setContentIntent(pendingSourceActivity);

            builder.setAutoCancel(false);
            builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo));

            builder.setContentText(String.valueOf(track.get("artist")));

            notificationBuilder = builder;

            //Artwork is loaded only when the track changed
            if (currentTrack != track) {
                currentTrack = track;
                artwork = null;
                // The icon value is passed as the URL; storage tracks ignore it and read the file
                // at the track's url instead.
                new ArtworkLoadTask(notificationBuilder, track).execute(String.valueOf(track.get("icon")));
            } else if (artwork != null) {
                builder.setLargeIcon(artwork);
            }

            // Id 101 is shared with the task's repost, so each post replaces the same
            // notification.
            startForeground(101, builder.build());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (playerController != null) {
            playerController.player.release();
        }
    }

    //notification "next" button
    public static class Next extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (playerController != null) {
                // Forwarded to the same listener as the in-app button, with a null view.
                playerController.nextButtonListener.onClick(null);
            }
        }
    }

    //notification "play/pause" button
    public static class PlayPause extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (playerController != null) {
                playerController.playPauseListener.onClick(null);
            }
        }
    }

    //notification "previous" button
    public static class Prev extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (playerController != null) {
                playerController.previousButtonListener.onClick(null);
            }
        }
    }

    //closes the app
    public static class Close extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // currentActivity must still be set when this arrives; it finishes the activity and
            // removes it from recents.
            currentActivity.finishAndRemoveTask();
        }
    }

    /**
     * Loads the notification's large icon off the main thread and then, back on the main thread,
     * reposts the notification if the track is still the current one.
     */
    public final class ArtworkLoadTask extends AsyncTask<String, Void, Bitmap> {

        public final NotificationCompat.Builder builder;
        public final LinkedTreeMap track;

        public ArtworkLoadTask(NotificationCompat.Builder builder, LinkedTreeMap track) {
            this.builder = builder;
            this.track = track;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            try {
                // Storage tracks read the picture embedded in the file's tags, and other tracks
                // download params[0].
                if (playerController.sourceType == ContentType.STORAGE) {
                    MediaMetadataRetriever mp3TagParser = new MediaMetadataRetriever();
                    byte[] pictureBytes;
                    try {
                        mp3TagParser.setDataSource(String.valueOf(track.get("url")));
                        pictureBytes = mp3TagParser.getEmbeddedPicture();
                    } finally {
                        // Released in finally so the retriever is freed even when setDataSource
                        // fails.
                        mp3TagParser.release();
                    }
                    // A file with no embedded picture yields null here, and reading its length
                    // throws, which ends in the logo fallback below.
                    return BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length);
                } else {
                    try (InputStream in = new URL(params[0]).openConnection().getInputStream()) {
                        // decodeStream returns null for data it cannot decode, and onPostExecute
                        // then passes that null on.
                        return BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Exception e) {
                // Any failure, network or parsing, falls back to the app logo instead of leaving
                // the task without a result.
                return BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.logo);
            }
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Caching the bitmap lets later rebuilds for the same track skip the download. A newer
            // track has its own task, and the latest builder is the one reposted.
            if (track != currentTrack) return;
            artwork = result;
            notificationBuilder.setLargeIcon(result);
            startForeground(101, notificationBuilder.build());

        }
    }
}
