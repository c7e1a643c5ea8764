/*
 * Wraps one ExoPlayer and its media3 MediaSession, both kept in static fields, plus per-instance
 * playback state. queue holds song maps and playlist holds the matching MediaItems, and index
 * points into both lists at once. play loads the playlist at index, starts playback and starts the
 * player service; playNext moves index according to the repeat mode and then calls play. The
 * static helpers read the player's position and state or tear everything down. DownloadTask
 * resolves a song's download redirect and saves the file on a background thread, while shareSong
 * loads cover art and sends it to a share chooser.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import android.graphics.drawable.Drawable;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.CacheBitmapLoader;
import androidx.media3.session.MediaSession;

import com.google.gson.internal.LinkedTreeMap;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.z2fm.app.R;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.content.ContentType;
import org.welverex.z3fm.standart.DownloadNotifier;
import org.welverex.z3fm.standart.SessionStore;

public final class MediaSessionHelper {
    public static Context appContext;
    public static ExoPlayer player;
    public static MediaSession mediaSession;
    public LinkedTreeMap currentSong;
    /**
     * Base for download notification ids. Each new DownloadTask adds 11 before taking its id, so
     * the first task gets 22 and the next gets 33.
     */
    public int downloadSeed;
    /**
     * Position of the current track in both queue and playlist. -1 means nothing is selected.
     */
    public int index;
    public RepeatMode mode;
    public List<MediaItem> playlist;
    public ArrayList<LinkedTreeMap> queue;

    /**
     * Downloads one song to the public Downloads folder. The constructor shows the progress notice
     * and a toast, doInBackground writes the file, and onPostExecute reports failure.
     */
    public final class DownloadTask extends AsyncTask {
        public final int downloadId;
        public final String fileName;
        public final String downloadUrl;
        /**
         * Redirect target from the last successful lookup. It is reused when a new lookup returns
         * no Location header.
         */
        public String location;
        public final LinkedTreeMap song;

        /**
         * Returns the response on success and null on any failure. onPostExecute depends on that
         * null to decide whether to show the failure notice.
         */
        @Override
        public final Object doInBackground(Object[] params) {
            String name = this.fileName;
            InputStream bufferedInputStream = null;
            OutputStream fileOutputStream = null;
            try {
                Connection connection = Jsoup.connect(this.downloadUrl);
                Connection.Request request = connection.request();
                // Redirects are not followed, so the Location header with the real file address
                // can be read here.
                request.followRedirects(false);
                connection.cookies(SessionStore.cookies);
                request.cookie("_ga_url", "%2Fzv_song%2F" + this.song.get("id"));
                connection.userAgent(SessionStore.userAgent());
                request.ignoreContentType(true);
                request.ignoreHttpErrors(true);
                Connection.Response response = connection.execute();
                String redirect = response.header("Location");
                // A missing redirect, or one pointing back to the site root, is retried once with
                // the cookies this first response set.
                if (redirect == null || redirect.equalsIgnoreCase("https://z3.fm/") || redirect.equalsIgnoreCase("https://m.z3.fm/")) {
                    connection.cookies(response.cookies());
                    response = connection.execute();
                    redirect = response.header("Location");
                }
                // If both lookups give no Location, the stored location from an earlier run is
                // used. If that is also null, the task returns null and the failure notice is
                // shown.
                if (redirect == null) {
                    redirect = this.location;
                }
                this.location = redirect;
                if (redirect == null) {
                    return null;
                }
                // Creates the Downloads folder when it is absent, before the file is opened inside
                // it.
                File file = new File("" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                if (!file.exists()) {
                    file.mkdirs();
                }
                File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
                URL url = new URL(this.location);
                URLConnection openConnection = url.openConnection();
                openConnection.connect();
                openConnection.getContentLength();
                // The file is read with a second request to the resolved address, not the one made
                // just above.
                bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
                fileOutputStream = new FileOutputStream(outputFile);
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1. Then it flushes, closes both
                // streams and posts the finished notice with the folder path.
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        bufferedInputStream.close();
                        DownloadNotifier.showResult(this.downloadId, name, "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                        return response;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Exception unused) {
                // A failed read or write still closes both streams.
                try { if (bufferedInputStream != null) bufferedInputStream.close(); } catch (Exception ignored) {}
                try { if (fileOutputStream != null) fileOutputStream.close(); } catch (Exception ignored) {}
                return null;
            }
        }

        /**
         * A non-null result means success, and the completion notice was already posted in
         * doInBackground.
         */
        @Override
        public final void onPostExecute(Object result) {
            if (result == null) {
                String name = this.fileName;
                DownloadNotifier.showResult(this.downloadId, "Не удалось загрузить файл.", name);
            }
        }

        /**
         * Prepares the task on the caller's thread: it takes the next id, builds the file name and
         * URL, and shows the progress notice and a toast.
         */
        public DownloadTask(LinkedTreeMap jsonMap) {
            this.song = jsonMap;
            int id = MediaSessionHelper.this.downloadSeed += 11;
            this.downloadId = id;
            // Slashes would create sub-folders, so they become spaces. For example, artist "AC/DC"
            // and name "Back" give "AC DC - Back.mp3".
            String replace = (jsonMap.get("artist") + " - " + jsonMap.get("name") + ".mp3").replace("/", " ");
            this.fileName = replace;
            DownloadNotifier.showProgress(replace, id);
            this.downloadUrl = "https://m.z3.fm//download/" + jsonMap.get("id");
            Toast.makeText(MediaSessionHelper.appContext, replace, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the static player and mediaSession, so a new instance replaces those of any earlier
     * one. Cover images for the session go through a caching bitmap loader.
     */
    public MediaSessionHelper(Context context) {
        this.index = -1;
        this.downloadSeed = 11;
        appContext = context;
        this.mode = RepeatMode.NORMAL;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context), new DefaultExtractorsFactory());
        // The builder must not be built yet; build marks it built.
        builder.setMediaSourceFactory(mediaSourceFactory);
        player = builder.build();
        Bundle extras = Bundle.EMPTY;
        CacheBitmapLoader bitmapLoader = new CacheBitmapLoader(new DataSourceBitmapLoader(context));
        mediaSession = new MediaSession.Builder(context, player).setId("").setExtras(extras).setBitmapLoader(bitmapLoader).build();
    }

    /**
     * Stops and releases the session's player, then the static player, then the session itself.
     * Errors from releasing the session are ignored. Afterwards getPosition returns 0 and
     * isPlaying returns false.
     */
    public static void release() {
        MediaSession session = mediaSession;
        if (session != null) {
            session.getPlayer().stop();
            mediaSession.getPlayer().release();
        }
        ExoPlayer exoPlayer = player;
        if (exoPlayer != null) {
            exoPlayer.stop();
            player.release();
            player = null;
        }
        MediaSession currentSession = mediaSession;
        if (currentSession != null) {
            try {
                currentSession.release();
            } catch (Exception unused) {
            }
            mediaSession = null;
        }
    }

    /**
     * queue must be non-null. An unset index on a non-empty queue starts at 0, an empty queue
     * resets index to -1 and does nothing, and any other index must be within range.
     */
    public final void play() {
        if (this.index == -1 && queue.size() > 0) {
            this.index = 0;
        } else if (queue.size() < 1) {
            this.index = -1;
            return;
        }
        // The controller's page type is set to the type of the source that filled the queue.
        MainActivity.playerController.pageType = MainActivity.playerController.sourceType;
        this.currentSong = this.queue.get(this.index);
        // The same index picks the track from playlist, so playlist must match queue entry for
        // entry.
        player.setMediaItems(this.playlist, this.index, 0L);
        player.setPlayWhenReady(true);
        player.prepare();
        player.play();
        MediaNotificationService.startPlayerService();
    }

    /**
     * String.valueOf turns a missing or null icon into "null". That case and the empty case both
     * share the launcher icon; any other value is loaded as an image address.
     */
    public final void shareSong(final LinkedTreeMap jsonMap) {
        String icon = String.valueOf(jsonMap.get("icon"));
        if (icon.equals("null")) {
            Context context = appContext;
            shareImage(jsonMap, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), (String) null, (String) null)));
        } else if (icon.isEmpty()) {
            Context context2 = appContext;
            shareImage(jsonMap, Uri.parse(MediaStore.Images.Media.insertImage(context2.getContentResolver(), BitmapFactory.decodeResource(context2.getResources(), R.mipmap.ic_launcher), (String) null, (String) null)));
        } else {
            // On a loaded bitmap, the image is stored in MediaStore and its address is shared.
            // When loading fails, nothing is shared.
            Target target = new Target() {
                @Override
                public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Context context = MediaSessionHelper.appContext;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    Uri parse = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", (String) null));
                    shareImage(jsonMap, parse);
                }

                @Override
                public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
                }

                @Override
                public final void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            Picasso.get().load(icon).into(target);
        }
    }

    public static long getPosition() {
        ExoPlayer exoPlayer = player;
        if (exoPlayer == null) {
            return 0;
        }
        return exoPlayer.getCurrentPosition();
    }

    public static boolean isPlaying() {
        ExoPlayer exoPlayer = player;
        if (exoPlayer != null && exoPlayer.isPlaying()) {

            return true;
        }
        return false;
    }

    /**
     * Sends the image together with an "artist - name" line and a song link built from the id.
     */
    public static void shareImage(LinkedTreeMap jsonMap, Uri uri) {
        String artist = String.valueOf(jsonMap.get("artist"));
        String title = String.valueOf(jsonMap.get("name"));
        String id = String.valueOf(jsonMap.get("id"));
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.TEXT", artist + " - " + title + "\nhttps://z3.fm/" + ContentType.SONG + "/" + id);
        appContext.startActivity(Intent.createChooser(intent, "Z3.FM APP"));
    }

    /**
     * Prefers the song cached by play. Otherwise it reads queue at index, or returns null when
     * index is -1.
     */
    public final LinkedTreeMap getCurrentSong() {
        LinkedTreeMap jsonMap = this.currentSong;
        if (jsonMap != null) {
            return jsonMap;
        }
        int currentIndex = this.index;
        if (currentIndex == -1) {
            return null;
        }
        return this.queue.get(currentIndex);
    }

    /**
     * RANDOM picks any position, which may be the current one. Every other mode steps forward and
     * wraps: with 3 songs, index 2 gives 3 > 2, so it becomes 0, and -1 also becomes 0.
     */
    public final void playNext() {
        if (this.queue.size() < 1) {
            return;
        }
        if (this.mode == RepeatMode.RANDOM) {
            this.index = new Random().nextInt(this.queue.size());
        } else {
            int currentIndex = this.index;
            if (currentIndex == -1 || currentIndex + 1 > this.queue.size() - 1) {
                this.index = 0;
            } else {
                this.index++;
            }
        }
        play();
    }
}
