/*
 * Hosts the app's main screen. onCreate loads saved settings from the "z3" preferences and applies
 * the dark theme before the layout is built. It then publishes the activity and shared helpers
 * through static fields, requests runtime permissions, counts launches to decide on ads, seeds
 * default database rows once, builds the track list controller and restores a saved login.
 * onActivityResult copies a picked file into the cache directory and offers it in a confirmation
 * dialog with its name, path, type and size. settings edits the AppSettings flags and stores them
 * as JSON under "params", and onDestroy stops the notification service and releases the player and
 * the receivers and call listener held by PhoneEvent.
 */
package org.welverex.z3fm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.i20;
import com.google.gson.internal.LinkedTreeMap;
import com.z2fm.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.player.MediaNotificationService;
import app.storage.LocalDatabase;
import app.storage.PreferencesWriter;
import defaults.SocialDefaults;
import defaults.UserAgentDefaults;
import init.AppInitializer;
import listeners.OkClickListener;
import resources.RawResourceReader;
import service.AppSettings;

import org.welverex.z3fm.account.AccountLoginTask;
import org.welverex.z3fm.content.DialogDismissListener;
import org.welverex.z3fm.content.MainViews;
import org.welverex.z3fm.content.TrackListController;
import org.welverex.z3fm.player.PhoneEvent;
import org.welverex.z3fm.standart.AdViewVisibilityListener;
import org.welverex.z3fm.standart.AdsManager;
import org.welverex.z3fm.standart.DialogUtils;
import org.welverex.z3fm.standart.GoogleAdsInitializer;
import org.welverex.z3fm.standart.InitErrorLogger;
import org.welverex.z3fm.standart.InitStatusLogger;
import org.welverex.z3fm.standart.Global;
import org.welverex.z3fm.standart.JsonUtils;
import org.welverex.z3fm.standart.TextUtils2;

public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate together with currentActivity and currentContext, so all three point at the
     * same instance; other classes reach the activity through them.
     */
    public static MainActivity launchActivity;
    public static MainActivity currentActivity;
    public static MainActivity currentContext;
    /**
     * Created in onCreate; onBackPressed and onDestroy dereference it, so they rely on onCreate
     * having run first.
     */
    public static TrackListController playerController;
    /**
     * Opened in onCreate on every launch and used there to seed the default social, user agent and
     * favorites tables.
     */
    public static LocalDatabase localDatabase;
    /**
     * Map parsed from the saved "account" JSON in onCreate; it stays null when nothing is saved
     * under that key.
     */
    public static LinkedTreeMap accountData;
    /**
     * Loaded in onCreate before super.onCreate and written back as JSON under "params" by onCreate
     * and settings.
     */
    public static AppSettings appSettings;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 802 with a successful result and a returned intent; every
        // other result goes to the superclass alone.
        if (requestCode == 802 && resultCode == RESULT_OK && null != data) {
            /** Копируем выбранный файл в кэш **/
            Uri uri = data.getData();
            File cacheDir = currentContext.getCacheDir();
            String fileName = null;
            // For content URIs the name comes from the provider's "_display_name" column; the
            // cursor is closed in finally even when the query returns no rows.
            if (uri.getScheme().equals("content")) {
                Cursor cursor = currentContext.getContentResolver().query(uri, null, null, null, null);
                try {
                    if (null != cursor && cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } finally {
                    if (null != cursor) {
                        cursor.close();
                    }
                }
            }
            // Other schemes, or a provider that gave no display name, fall back to the URI path.
            if (null == fileName) {
                fileName = uri.getPath();
            }
            // Keeps only the part after the last slash, so "/storage/music/a.mp3" becomes "a.mp3";
            // a name without a slash is kept whole.
            int slash = fileName.lastIndexOf('/');
            if (slash != -1) {
                fileName = fileName.substring(slash + 1);
            }
            File file = new File(cacheDir, fileName);
            InputStream in = null;
            FileOutputStream out = null;
            try {
                // The copy must land directly inside the cache directory: a name such as ".."
                // resolves to a parent outside it, so the canonical check throws, and the shared
                // catch turns that into the error dialog.
                if (!cacheDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                in = currentContext.getContentResolver().openInputStream(uri);
                // Buffer size is available() clamped to the range 8192 to 1048576 bytes: an
                // estimate of 500 gives 8192, and one of 5,000,000 gives 1,048,576.
                byte[] buffer = new byte[Math.max(Math.min(in.available(), 1048576), 8192)];
                out = new FileOutputStream(file);
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A null file marks the failure for the check below; the streams are closed here
                // because the close calls in the try block were skipped.
                file = null;
                try { if (in != null) in.close(); } catch (Exception ignored) {}
                try { if (out != null) out.close(); } catch (Exception ignored) {}
            }
            /** /Копируем выбранный файл в кэш **/

            if (null == file) {
                DialogUtils.showMessageDialog(currentContext, currentContext.getString(R.string.error_on_select_file));
                return;
            }
            // The limit is 35,000,000 bytes and is checked against the copied file's length, after
            // the copy has finished.
            if (file.length() > 35000000L) {
                DialogUtils.showMessageDialog(currentContext, currentContext.getString(R.string.max_size_35_mb));
                return;
            }

            LinkedTreeMap fileInfo = new LinkedTreeMap<>();
            fileInfo.put("name", file.getName());
            fileInfo.put("path", file.getAbsolutePath());

            // Size text uses binary units with two decimals: 1,500 bytes gives 1500 / 1024 = "1.46
            // Kb", and 2,621,440 bytes gives 2621440 / 1048576 = "2.50 Mb"; the decimal separator
            // follows the default locale.
            long length = file.length();
            NumberFormat format = new DecimalFormat("0.00");
            float bytes = length;
            String size;
            if (bytes < 1048576F) {
                size = format.format(bytes / 1024.0F) + " Kb";
            } else if (bytes < 1073741824F) {
                size = format.format(bytes / 1048576F) + " Mb";
            } else if (bytes < 1099511627776F) {
                size = format.format(bytes / 1073741824F) + " Gb";
            } else {
                size = "";
            }
            fileInfo.put("size", size);
            fileInfo.put("length", file.length());
            // The extension is taken from the file URI and upper-cased, so "a.mp3" gives "MP3".
            fileInfo.put("ext", MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toUpperCase());

            View dialogView = LayoutInflater.from(currentContext).inflate(R.layout.dialog_file, null);
            TextUtils2.setText((TextView) dialogView.findViewById(R.id.path), String.valueOf(fileInfo.get("path")));
            TextUtils2.setText((TextView) dialogView.findViewById(R.id.name), String.valueOf(fileInfo.get("name")));
            TextUtils2.setText((TextView) dialogView.findViewById(R.id.ext), String.valueOf(fileInfo.get("ext")));
            TextUtils2.setText((TextView) dialogView.findViewById(R.id.size), String.valueOf(fileInfo.get("size")));
            AlertDialog dialog = DialogUtils.createDialog(currentContext, dialogView);
            dialogView.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog, 0));
            // OK hands the whole fileInfo map (name, path, size, length, ext) and the dialog to
            // OkClickListener; cancel only dismisses the dialog.
            dialogView.findViewById(R.id.ok).setOnClickListener(new OkClickListener(fileInfo, dialog, 0));
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Settings are read before super.onCreate so the theme style can be applied before
        // setContentView builds the views; when fromJson returns null, for example with nothing
        // stored yet, defaults are created and saved at once.
        appSettings = (AppSettings) JsonUtils.fromJson(AppSettings.class, getSharedPreferences("z3", MODE_PRIVATE).getString("params", null));
        if (null == appSettings) {
            appSettings = new AppSettings();
            PreferencesWriter.write(
                    MainActivity.this,
                    "params",
                    JsonUtils.toJson(AppSettings.class, appSettings)
            );
        }

        if (appSettings.blackTheme) {
            getTheme().applyStyle(R.style.AppThemeBlack, true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Publishes this instance through the static fields before AppInitializer and the steps
        // below run, since they use currentContext.
        currentActivity = currentContext = launchActivity = this;
        AppInitializer.instance.init(currentContext);

        /** Запрашиваем разрешения **/
        ArrayList<String> permissions = new ArrayList<>();
        // Each permission that is not yet granted is collected, and all of them are asked for in
        // one request with code 333; no request is made when nothing is missing.
        if (ContextCompat.checkSelfPermission(currentContext, "android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(currentContext, "android.permission.INTERNET") == PackageManager.PERMISSION_DENIED) {
            permissions.add("android.permission.INTERNET");
        }
        if (ContextCompat.checkSelfPermission(currentContext, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(currentContext, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_DENIED) {
            permissions.add("android.permission.ACCESS_NETWORK_STATE");
        }
        if (ContextCompat.checkSelfPermission(currentContext, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(currentContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (ContextCompat.checkSelfPermission(currentContext, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(currentContext, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (ContextCompat.checkSelfPermission(currentContext, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(currentContext, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
            permissions.add("android.permission.POST_NOTIFICATIONS");
        }
        String[] requested = permissions.toArray(new String[permissions.size()]);
        if (requested.length > 0) {
            ActivityCompat.requestPermissions(launchActivity, requested, 333);
        }
        /** /Запрашиваем разрешения **/

        /** Реклама включается, когда счётчик запусков дошёл до 3 **/
        AdsManager.appContext = currentContext;
        AdsManager.currentActivity = currentActivity;
        // The "withLaunch" counter is bumped on each launch until it reads exactly 3: the first
        // three launches read 0, 1 and 2 and write 1, 2 and 3; from the fourth launch on it reads
        // 3, ads are enabled and the counter is no longer written.
        int launches = -1;
        if (null != currentContext) {
            launches = currentContext.getSharedPreferences("z3", MODE_PRIVATE).getInt("withLaunch", 0);
        }
        AdsManager.adsEnabled = 3 == launches;
        if (AdsManager.adsEnabled) {
            u5.e_2 requestParams = new u5.e_2(new u5.e_2.a_2());
            n5.g1_2 adsClient = n5.v.a(AdsManager.appContext).b();
            AdsManager.consentState = adsClient;
            Activity activity = AdsManager.currentActivity;
            GoogleAdsInitializer successListener = new GoogleAdsInitializer();
            InitErrorLogger failureListener = new InitErrorLogger();
            synchronized (adsClient.c) {
                adsClient.d = true;
            }
            n5.j1_2 executorHolder = adsClient.b;
            i20 task = new i20(executorHolder, activity, requestParams, successListener, failureListener);
            executorHolder.c.execute(task);
            // Runs only in the ads-enabled branch, so on the first three launches no ad setup
            // happens at all.
            MobileAds.a(AdsManager.appContext, new InitStatusLogger());
        } else {
            if (null != currentContext) {
                SharedPreferences.Editor editor = currentContext.getSharedPreferences("z3", MODE_PRIVATE).edit();
                editor.putInt("withLaunch", launches + 1);
                editor.apply();
            }
        }
        /** /Реклама включается, когда счётчик запусков дошёл до 3 **/

        localDatabase = new LocalDatabase(currentContext);
        SharedPreferences sp = currentContext.getSharedPreferences("z3", MODE_PRIVATE);
        boolean putDef = sp.getBoolean("putDef", true);
        if (putDef) {
            /** Добавляем дефолтные соц. сети **/
            SocialDefaults socialTable = new SocialDefaults();
            // Columns are ensured before any rows are upserted so the table matches the
            // SocialDefaults definition.
            LocalDatabase.ensureColumns("socials", socialTable.columns());

            String jsRaw = RawResourceReader.readRaw(currentContext, R.raw.def_social);
            if (!jsRaw.isEmpty()) {
                ArrayList<LinkedTreeMap> payload = JsonUtils.fromJsonList(jsRaw);
                if (payload.size() >= 1) {
                    String packageName = currentContext.getPackageName();
                    for (LinkedTreeMap entry : payload) {
                        // The JSON names the icon as a drawable; it is stored as the resource id
                        // instead, which getIdentifier returns as 0 when no drawable has that
                        // name.
                        int resId = currentContext.getResources().getIdentifier(String.valueOf(entry.get("icon")), "drawable", packageName);
                        // Name and url are forced to strings; a missing key becomes the text
                        // "null" through String.valueOf.
                        entry.put("name", String.valueOf(entry.get("name")));
                        entry.put("url", String.valueOf(entry.get("url")));
                        entry.put("icon", resId);
                        localDatabase.upsert(socialTable, entry);
                    }
                }
            }
            /** /Добавляем дефолтные соц. сети **/

            /** Добавляем дефолтные юзер агенты **/
            UserAgentDefaults userAgentTable = new UserAgentDefaults();
            LocalDatabase.ensureColumns("user_agent", userAgentTable.columns());

            // Same steps as the social block, but only the icon is rewritten; the other fields go
            // to upsert as parsed.
            String juadRaw = RawResourceReader.readRaw(currentContext, R.raw.def_user_agent);
            if (!juadRaw.isEmpty()) {
                ArrayList<LinkedTreeMap> payload = JsonUtils.fromJsonList(juadRaw);
                if (payload.size() >= 1) {
                    String packageName = currentContext.getPackageName();
                    for (LinkedTreeMap entry : payload) {
                        int resId = currentContext.getResources().getIdentifier(String.valueOf(entry.get("icon")), "drawable", packageName);
                        entry.put("icon", resId);
                        localDatabase.upsert(userAgentTable, entry);
                    }
                }
            }
            /** /Добавляем дефолтные юзер агенты **/

            /** Создаем таблицу избранного **/
            HashMap<String, String> favs = new HashMap<>();
            favs.put("id", "INTEGER");
            favs.put("duration", "TEXT");
            favs.put("name", "TEXT");
            favs.put("artist", "TEXT");
            favs.put("artist_id", "TEXT");
            favs.put("url", "TEXT");
            favs.put("icon", "TEXT");
            LocalDatabase.ensureColumns("favorites", favs);
            /** /Создаем таблицу избранного **/
            SharedPreferences.Editor editor = sp.edit();
            // Cleared after seeding so later launches skip the whole block; apply writes the
            // preference asynchronously.
            editor.putBoolean("putDef", false);
            editor.apply();
        }

        // The controller must exist before the ad block below, which takes its container from the
        // controller's views.
        playerController = new TrackListController(
                currentContext,
                new MainViews(currentActivity)
        );

        playerController.new LoadTask(false).execute();

        new PhoneEvent();

        // A stored account JSON triggers a background login with its email and password; with
        // nothing stored, accountData keeps its previous value.
        String savedAccount = currentContext.getSharedPreferences("z3", MODE_PRIVATE).getString("account", null);
        if (null != savedAccount) {
            accountData = (LinkedTreeMap) JsonUtils.fromJson(null, savedAccount);
            new AccountLoginTask(
                    currentContext, String.valueOf(accountData.get("email")), String.valueOf(accountData.get("password"))
            ).execute();
        }

        ViewGroup adContainer = playerController.views.adViewContainer;
        // The banner is added only when the launch counter enabled ads; it starts out GONE, and
        // AdViewVisibilityListener is given the view.
        if (AdsManager.adsEnabled) {
            AdView adView = new AdView(AdsManager.appContext);
            adView.setVisibility(View.GONE);
            adView.setAdSize(d4.f_2.h);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdListener(new AdViewVisibilityListener(adView));
            adView.a(new d4.e_2(new d4.e_2.a_2()));
            adContainer.addView(adView);
        }
        // Initialized last, after the player controller exists.
        MediaNotificationService.init(MainActivity.this);
     }

    @Override
    public final void onDestroy() {
        // Stops the notification service with the stop action set on its intent, then clears the
        // intent so later null checks see no service.
        if (null != MediaNotificationService.serviceIntent) {
            MediaNotificationService.serviceIntent.setAction("com.nkdroid.alertdialog.action.stopforeground");
            MediaNotificationService.appContext.stopService(MediaNotificationService.serviceIntent);
        }
        MediaNotificationService.serviceIntent = null;

        // Notification channels exist only from Android O onward; any error while deleting the
        // channel is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null != MediaNotificationService.notificationManager) {
                try {
                    MediaNotificationService.notificationManager.deleteNotificationChannel("z3fm_player_channel");
                } catch (Exception e) {}
            }
        }

        // Assumes onCreate created the controller; it is released before the receivers are
        // removed.
        playerController.player.release();

        // Each receiver or listener is removed only if PhoneEvent set it, and the call listener
        // only when hasTelephony is true; LISTEN_NONE stops all phone-state callbacks.
        if (null != PhoneEvent.noisyReceiver) {
            Global.instance.unregisterReceiver(PhoneEvent.noisyReceiver);
        }
        if (null != PhoneEvent.mediaButtonReceiver) {
            AudioManager am = (AudioManager) Global.instance.getSystemService(Context.AUDIO_SERVICE);
            am.unregisterMediaButtonEventReceiver(PhoneEvent.mediaButtonReceiver);
        }
        if (null != PhoneEvent.callListener && PhoneEvent.hasTelephony)
            PhoneEvent.telephony.listen(PhoneEvent.callListener, PhoneStateListener.LISTEN_NONE);

        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // With the full player open, Back closes it through its back button; otherwise the task moves to
        // the background rather than finishing, so onDestroy does not run.
        if (playerController.views.isFullView) {
            playerController.views.hideFullControls.callOnClick();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Открыть ссылку в браузере
     */
    public void openSocial(View v) {
        // The link is the clicked view's content description; startActivity throws
        // ActivityNotFoundException when no app handles the URI.
        currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(v.getContentDescription().toString())));

    }

    /**
     * Изменить настройки приложения
     */
    public void settings(final View v) {
        // Theme value at the moment the dialog opens, compared on OK to decide whether the
        // activity has to be rebuilt.
        final boolean prevBlackTheme = appSettings.blackTheme;

        View dialogView = LayoutInflater.from(currentContext).inflate(R.layout.menu_settings, null);
        final Switch blackTheme = (Switch) dialogView.findViewById(R.id.blackTheme);
        blackTheme.setChecked(appSettings.blackTheme);
        // The theme switch is hidden, so it keeps the loaded value and OK writes that same value
        // back.
        blackTheme.setVisibility(View.GONE);

        final Switch pauseOnDisconnectHeadset = (Switch) dialogView.findViewById(R.id.pauseOnDisconectHeadset);
        pauseOnDisconnectHeadset.setChecked(appSettings.pauseOnDisconnectHeadset);

        final Switch playOnConnectHeadset = (Switch) dialogView.findViewById(R.id.playOnConnectHeadset);
        playOnConnectHeadset.setChecked(appSettings.playOnConnectHeadset);

        final Switch pauseOnCallIncoming = (Switch) dialogView.findViewById(R.id.pauseOnCallIncoming);
        pauseOnCallIncoming.setChecked(appSettings.pauseOnCallIncoming);

        final Switch playOnCallEnded = (Switch) dialogView.findViewById(R.id.playOnCallEnded);
        playOnCallEnded.setChecked(appSettings.playOnCallEnded);

        final Switch pauseOnStartOtherApp = (Switch) dialogView.findViewById(R.id.pauseOnStartOtherApp);
        pauseOnStartOtherApp.setChecked(appSettings.pauseOnStartOtherApp);

        final Switch playOnEndOtherApp = (Switch) dialogView.findViewById(R.id.playOnEndOtherApp);
        playOnEndOtherApp.setChecked(appSettings.playOnEndOtherApp);

        final Switch playingControlByOneClickGarniture = (Switch) dialogView.findViewById(R.id.playPauseOnOneClickGarniture);
        playingControlByOneClickGarniture.setChecked(appSettings.playPauseOnOneClickGarniture);

        final Switch nextTrackByTwoClickGarniture = (Switch) dialogView.findViewById(R.id.nextOnTwoClickGarniture);
        nextTrackByTwoClickGarniture.setChecked(appSettings.nextOnTwoClickGarniture);

        final AlertDialog dialog = DialogUtils.createDialog(currentContext, dialogView);
        dialogView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Every switch is copied into the shared appSettings before saving, so other code
                // reading the static field sees the new values at once.
                appSettings.blackTheme = blackTheme.isChecked();
                appSettings.pauseOnDisconnectHeadset = pauseOnDisconnectHeadset.isChecked();
                appSettings.playOnConnectHeadset = playOnConnectHeadset.isChecked();
                appSettings.pauseOnCallIncoming = pauseOnCallIncoming.isChecked();
                appSettings.playOnCallEnded = playOnCallEnded.isChecked();
                appSettings.pauseOnStartOtherApp = pauseOnStartOtherApp.isChecked();
                appSettings.playOnEndOtherApp = playOnEndOtherApp.isChecked();
                appSettings.playPauseOnOneClickGarniture = playingControlByOneClickGarniture.isChecked();
                appSettings.nextOnTwoClickGarniture = nextTrackByTwoClickGarniture.isChecked();

                PreferencesWriter.write(
                    MainActivity.currentContext,
                    "params",
                    JsonUtils.toJson(AppSettings.class, appSettings)
                );
                // The dialog is closed before any recreate, so it is not left attached to the old
                // activity instance.
                dialog.cancel();

                // Recreates only when the theme flag differs from its value at dialog open,
                // applying the matching style first so the rebuilt views use it.
                if (prevBlackTheme != appSettings.blackTheme) {
                    MainActivity.this.getTheme().applyStyle(
                        appSettings.blackTheme ? R.style.AppThemeBlack : R.style.AppTheme, true
                    );
                    MainActivity.currentActivity.recreate();
                }
            }
        });
        dialog.show();
    }
}
