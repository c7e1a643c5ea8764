/*
 * Holds references to the main activity's views and keeps the player UI in step with the current
 * song. The constructor looks up every view by id and caches the layout params of five containers.
 * It also enables their CHANGING layout transitions, so later size changes made through those
 * params are animated. updateTrackInfo fills either the full-screen player or the mini panel,
 * chosen by isFullView. It starts the matching seek bar updater and ends by refreshing the
 * play/pause icons. The constructor must run after the activity's content view is set, because
 * every lookup goes through findViewById.
 */
package org.welverex.z3fm.content;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.z2fm.app.R;

import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.standart.Global;
import org.welverex.z3fm.standart.ImageLoader;
import org.welverex.z3fm.standart.TextUtils2;

import com.google.gson.internal.LinkedTreeMap;

import app.player.MediaNotificationService;
import app.player.MediaSessionHelper;

public final class MainViews {
    public final Activity activity;
    /**
     * This selects which views updateTrackInfo fills: the full-screen set when true, the mini
     * panel when false.
     */
    public boolean isFullView = false;
    public LinearLayout fullText;
    public TextView fullDownloads, fullBitrate, fullSize;
    public LinearLayout fullTrackData;
    public LinearLayout adViewContainer;
    public MyListView listView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ImageView next, playPause, prev, modePlay, option;
    public LinearLayout panelControls;
    public SeekBar seekBar;
    public TextView time, duration, name;
    public ImageView searchCancel;
    public AutoCompleteTextView searchInput;
    public LinearLayout searchContainer;
    public ImageView search;
    public LinearLayout fullControls;
    public ImageView hideFullControls;
    public ImageView fullIcon;
    public SeekBar fullSeekBar;
    public TextView fullTime, fullDuration, fullName, fullArtist;
    public ImageView fullDownload, fullPrev, fullPlayPause, fullNext, fullShare, fullModePlay, fullOption;
    public LinearLayout listViewContainer;
    public ImageView categoryPopular, categoryNews, categoryRadio, categoryFavorite, categoryDownloads, categoryAccount;
    /**
     * These are the live LayoutParams objects of their views. Changing a field and then calling
     * setLayoutParams, as hideFullTrackData does, resizes the view.
     */
    public RelativeLayout.LayoutParams panelControlsParams;
    public RelativeLayout.LayoutParams fullControlsParams;
    public LinearLayout.LayoutParams searchContainerParams;
    public RelativeLayout.LayoutParams listViewContainerParams;
    public RelativeLayout.LayoutParams fullTrackDataParams;

    public void updatePlayPauseIcon(MediaSessionHelper player) {
        // The icon shows the action a tap will take: pause while playing, play otherwise.
        playPause.setImageDrawable(activity.getDrawable(player.isPlaying() ? R.drawable.pause : R.drawable.play));
        // The full view reuses the mini panel's drawable, so both buttons always show the same
        // icon.
        fullPlayPause.setImageDrawable(playPause.getDrawable());
        // The notification service is started after the icons change.
        MediaNotificationService.startPlayerService();
    }

    public void updateTrackInfo(MediaSessionHelper player) {
        final LinkedTreeMap currentSong;
        // A null player returns before any view changes, including the play/pause icon.
        if (player == null) return;

        if (isFullView) {
            currentSong = player.getCurrentSong();
            if (currentSong != null) {
                TextUtils2.setText(fullName, String.valueOf(currentSong.get("name")));
                TextUtils2.setText(fullArtist, String.valueOf(currentSong.get("artist")));
                TextUtils2.setText(fullDuration, String.valueOf(currentSong.get("duration")));
                // Only local storage tracks carry a file path in "url" that MediaMetadataRetriever
                // can open. Other sources load the "icon" URL through ImageLoader with a white
                // placeholder.
                if (MainActivity.playerController.sourceType == ContentType.STORAGE) {
                    // Local files: show the cover art embedded in the audio file
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(String.valueOf(currentSong.get("url")));
                    // The picture bytes are read before release. When the file has no embedded
                    // picture this is null, and the ImageView keeps whatever bitmap it already
                    // showed.
                    final byte[] art = mmr.getEmbeddedPicture();
                    try { mmr.release(); } catch (Exception ignored) {}
                    fullIcon.setBackground(ContextCompat.getDrawable(Global.instance, R.drawable.shape_white));
                    // Clipping to the outline makes the cover follow the shape of the white
                    // background drawable.
                    fullIcon.setClipToOutline(true);
                    if (art != null) fullIcon.setImageBitmap(BitmapFactory.decodeByteArray(art, 0, art.length));
                } else {
                    ImageLoader.loadImageWithPlaceholder(fullIcon, String.valueOf(currentSong.get("icon")), R.drawable.shape_white);
                }
                PlaybackProgressUpdater seekBarUpdater = new PlaybackProgressUpdater(this, player);
                // The duration is divided by 1000, so the seek bar counts seconds. A duration of
                // 215000 ms gives a max of 215. With no player the max is 0.
                fullSeekBar.setMax((int) (MediaSessionHelper.player == null ? 0 : MediaSessionHelper.player.getDuration()) / 1000);
                // The updater is first run one second after this call.
                fullSeekBar.postDelayed(seekBarUpdater, 1000);
                fullSeekBar.setMax((int) (MediaSessionHelper.player == null ? 0 : MediaSessionHelper.player.getDuration()) / 1000);
                fullSeekBar.postDelayed(seekBarUpdater, 1000);
                // Seeking on the full bar goes to the player through SeekBarSeekListener.
                fullSeekBar.setOnSeekBarChangeListener(new SeekBarSeekListener(player));
            }
        } else {
            currentSong = player.getCurrentSong();
            if (currentSong != null) {
                // The mini panel shows only the name and the duration. It sets no artist or cover
                // art.
                TextUtils2.setText(name, String.valueOf(currentSong.get("name")));
                TextUtils2.setText(duration, String.valueOf(currentSong.get("duration")));

                MiniPlayerProgressUpdater seekBarUpdater = new MiniPlayerProgressUpdater(this, player);
                seekBar.setMax((int) (MediaSessionHelper.player == null ? 0 : MediaSessionHelper.player.getDuration()) / 1000);
                // The mini bar gets its own updater class, started on the same one-second delay.
                seekBar.postDelayed(seekBarUpdater, 1000);
                seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(player));
            }
        }

        // This runs after either branch whenever a player is present, even if there is no current
        // song.
        updatePlayPauseIcon(player);
    }

    public MainViews(Activity activity) {
        this.activity = activity;
        fullText = activity.findViewById(R.id.fullText);
        fullDownloads = activity.findViewById(R.id.fullDownloads);
        fullBitrate = activity.findViewById(R.id.fullBitrate);
        fullSize = activity.findViewById(R.id.fullSize);
        fullTrackData = activity.findViewById(R.id.fullTrackData);
        adViewContainer = activity.findViewById(R.id.adViewContainer);
        listView = activity.findViewById(R.id.listView);
        swipeRefreshLayout = activity.findViewById(R.id.swipeRefreshLayout);
        next = activity.findViewById(R.id.next);
        playPause = activity.findViewById(R.id.playPause);
        prev = activity.findViewById(R.id.prev);
        modePlay = activity.findViewById(R.id.modePlay);
        option = activity.findViewById(R.id.option);
        panelControls = activity.findViewById(R.id.panelControls);
        seekBar = activity.findViewById(R.id.seekBar);
        time = activity.findViewById(R.id.time);
        duration = activity.findViewById(R.id.duration);
        name = activity.findViewById(R.id.name);
        searchCancel = activity.findViewById(R.id.searchCancel);
        searchInput = activity.findViewById(R.id.searchInput);
        searchContainer = activity.findViewById(R.id.searchContainer);
        search = activity.findViewById(R.id.search);
        fullControls = activity.findViewById(R.id.fullControls);
        hideFullControls = activity.findViewById(R.id.hideFullControls);
        fullIcon = activity.findViewById(R.id.fullIcon);
        fullSeekBar = activity.findViewById(R.id.fullSeekBar);
        fullTime = activity.findViewById(R.id.fullTime);
        fullDuration = activity.findViewById(R.id.fullDuration);
        fullName = activity.findViewById(R.id.fullName);
        fullArtist = activity.findViewById(R.id.fullArtist);
        fullDownload = activity.findViewById(R.id.fullDownload);
        fullPrev = activity.findViewById(R.id.fullPrev);
        fullPlayPause = activity.findViewById(R.id.fullPlayPause);
        fullNext = activity.findViewById(R.id.fullNext);
        fullShare = activity.findViewById(R.id.fullShare);
        fullModePlay = activity.findViewById(R.id.fullModePlay);
        fullOption = activity.findViewById(R.id.fullOption);
        listViewContainer = activity.findViewById(R.id.listViewContainer);
        categoryPopular = activity.findViewById(R.id.categoryPopular);
        categoryNews = activity.findViewById(R.id.categoryNews);
        categoryRadio = activity.findViewById(R.id.categoryRadio);
        categoryFavorite = activity.findViewById(R.id.categoryFavorite);
        categoryDownloads = activity.findViewById(R.id.categoryDownloads);
        categoryAccount = activity.findViewById(R.id.categoryAccount);

        // Each cast requires the parent view type in the layout to match. The following
        // getLayoutTransition call needs a LayoutTransition set on the container, for example
        // through animateLayoutChanges; otherwise it returns null and the constructor throws
        // NullPointerException.
        panelControlsParams = (RelativeLayout.LayoutParams) panelControls.getLayoutParams();
        // Enabling CHANGING makes size changes inside the container animate, not only views being
        // added or removed.
        panelControls.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        fullControlsParams = (RelativeLayout.LayoutParams) fullControls.getLayoutParams();
        fullControls.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        searchContainerParams = (LinearLayout.LayoutParams) searchContainer.getLayoutParams();
        searchContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        listViewContainerParams = (RelativeLayout.LayoutParams) listViewContainer.getLayoutParams();
        listViewContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        fullTrackDataParams = (RelativeLayout.LayoutParams) fullTrackData.getLayoutParams();
        fullTrackData.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        // Both listeners are attached once here and receive this MainViews instance.
        searchCancel.setOnClickListener(new ActionClickListener(2, this));
        search.setOnClickListener(new SearchHistoryClickListener(2, this));
    }

    public void hideFullTrackData() {
        // A width of 0 collapses the panel. Because CHANGING is enabled in the constructor, the
        // collapse is animated. The text block is hidden as well.
        fullTrackDataParams.width = 0;
        fullTrackData.setLayoutParams(fullTrackDataParams);
        fullText.setVisibility(View.GONE);
    }

}
