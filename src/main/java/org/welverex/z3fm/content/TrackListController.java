/*
 * Drives the main track screen. The constructor wires the player-bar and category buttons,
 * restores search history from preferences and starts a one-off message fetch. LoadTask fills
 * player.queue and player.playlist side by side, one MediaItem per track map, from a parsed web
 * page, the favorites table or MP3 files in Downloads. TrackAdapter renders the queue by position,
 * and player.index marks the active row. page and hasMore are advanced by buildPageUrl and the
 * parsers, and other tasks upload a file, read embedded cover art and fetch a song's detail panel.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.z2fm.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import actions.TrackMenuListener;
import app.player.MediaSessionHelper;
import app.player.RepeatMode;
import listeners.RefreshListener;
import query.FavoritesTable;
import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.account.AddToPlaylistTask;
import org.welverex.z3fm.standart.AdsManager;
import org.welverex.z3fm.standart.DialogCancelListener;
import org.welverex.z3fm.standart.DialogUtils;
import org.welverex.z3fm.standart.Global;
import org.welverex.z3fm.standart.ImageLoader;
import org.welverex.z3fm.standart.JsonUtils;
import org.welverex.z3fm.standart.SessionStore;
import org.welverex.z3fm.standart.TextUtils2;
import app.storage.PreferencesWriter;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Screen controller for the track list and player bar: owns the player, the search history and the
 * paging state shared by LoadTask and the adapters.
 */
public final class TrackListController
{
	public final MainViews views;
	public final Context context;
	/**
	 * Its queue of track maps, playlist of MediaItems and index are read by the adapter and
	 * buttons and replaced or appended by LoadTask.
	 */
	public MediaSessionHelper player;
	/**
	 * Chooses which menu trackMenuListener opens: RADIO and STORAGE have their own menus, and any
	 * other value opens the full track menu.
	 */
	public ContentType pageType;
	/**
	 * Recent search queries, newest first, restored from the "history" preference; null when
	 * nothing was saved, until addToHistory creates it.
	 */
	public ArrayList<String> history;
	/**
	 * Array copy of history, rebuilt whenever history changes; null while history is null.
	 */
	public String[] historyArray;
	/**
	 * For SEARCH this is the encoded query appended to the URL, and for ARTIST it is the path
	 * segment after the source path.
	 */
	public String searchQuery = null;
	/**
	 * Source LoadTask reads from; its string form is used as the URL path, while FAVORITES and
	 * STORAGE are loaded locally instead.
	 */
	public ContentType sourceType;
	/**
	 * Last page requested: a replacing LoadTask resets it to 1 and buildPageUrl pre-increments it,
	 * so the first appended page is 2.
	 */
	public int page = 1;
	/**
	 * An appending LoadTask cancels itself when this is false. parseSongList sets it from the row
	 * count, and radio loads, storage loads and every replacing load clear it.
	 */
	public boolean hasMore = true;
	/**
	 * When true, TrackAdapter plays a scale-in animation on each row it binds; updateView clears
	 * it.
	 */
	public boolean animateItems = false;

	/**
	 * Wired to the previous buttons.
	 */
	public final View.OnClickListener previousButtonListener = new View.OnClickListener() 
	{
		@Override
		public final void onClick(View v) 
		{
			// With an empty queue playback is left alone, but the detail panel is still hidden and
			// the view refreshed.
			if(player.queue.size() >= 1)
			{
				// After the first five seconds the current track restarts instead of switching
				if(MediaSessionHelper.player != null && MediaSessionHelper.player.getCurrentPosition() >= 5000L)
				{
					MediaSessionHelper.player.seekTo(0L);
				}
				else
				{
					// Steps back one track. From index 0, or when the list has a single track, it
					// wraps to the last index; with nothing playing (-1) it starts at 0. In RANDOM
					// mode any track may be picked, as in playNext.
					player.index = player.mode == RepeatMode.RANDOM
							? new Random().nextInt(player.queue.size())
							: (player.index == -1
							? 0
							: (player.index - 1 >= 0 && player.queue.size() - 1 > 0 ? player.index : player.queue.size()) - 1);
					// With 4 tracks, index 2 gives 2 - 1 = 1 and index 0 gives 4 - 1 = 3; play()
					// then starts the track at the new index.
					player.play();
				}
			}
			views.hideFullTrackData();
			updateView();
		}
	};
	public final PlayPauseListener playPauseListener = new PlayPauseListener(this);

	/**
	 * Wired to the next buttons: advances through MediaSessionHelper.playNext and then refreshes the controls
	 * and list.
	 */
	public final View.OnClickListener nextButtonListener = new View.OnClickListener()
	{
		@Override
		public final void onClick(View v)
		{
			player.playNext();
			views.hideFullTrackData();
			updateView();
		}
	};
	/**
	 * Cycles REPEAT_PLAYLIST to REPEAT_CURRENT to RANDOM, and any other mode back to
	 * REPEAT_PLAYLIST, picking the matching icon for each.
	 */
	final View.OnClickListener modeToggle = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {
			int d = 0;
			if(player.mode == RepeatMode.REPEAT_PLAYLIST) {
				player.mode = RepeatMode.REPEAT_CURRENT;
				d = R.drawable.repeat_current;
			} else if(player.mode == RepeatMode.REPEAT_CURRENT) {
				player.mode = RepeatMode.RANDOM;
				d = R.drawable.random;
			} else {
				player.mode = RepeatMode.REPEAT_PLAYLIST;
				d = R.drawable.repeat_playlist;
			}

			views.fullModePlay.setImageDrawable(context.getResources().getDrawable(d));
			// The mini bar reuses the drawable just set on the full view, so both mode buttons
			// match.
			views.modePlay.setImageDrawable(views.fullModePlay.getDrawable());
		}
	};
	/**
	 * Opens a menu for the song currently playing, not for a list row, chosen by pageType.
	 */
	final View.OnClickListener trackMenuListener = new View.OnClickListener() 
	{
		@Override
		public final void onClick(View v) 
		{
			final LinkedTreeMap track = player.getCurrentSong();

			if(pageType == ContentType.RADIO) {
				showRadioMenu(track);
			} else if(pageType == ContentType.STORAGE) {
				showStorageMenu(track);
			} else {
				showTrackMenu(track);
			}
		}
	};

	/**
	 * Every listener is attached to views at once, so views must be fully inflated.
	 * SessionStore.cookies is created here when still null because LoadTask and UploadTrackTask
	 * send it and put into it.
	 */
	public TrackListController(final Context context, final MainViews views) 
	{
		this.context = context;
		this.views = views;

		if(SessionStore.cookies == null) {
			SessionStore.cookies = new HashMap<>();
		}

		sourceType = ContentType.NORMAL;
		player = new MediaSessionHelper(context);
		// The event listener is registered on the static player as soon as this helper exists;
		// each new TrackListController adds another listener.
		MediaSessionHelper.player.addListener(new PlayerEventListener(this));

		views.swipeRefreshLayout.setForegroundGravity(Gravity.CENTER);
		views.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(6, this));
		views.listView.setOnScrollListener(new ContentScrollListener(this));

		views.fullNext.setOnClickListener(nextButtonListener);
		views.fullPrev.setOnClickListener(previousButtonListener);
		views.fullPlayPause.setOnClickListener(playPauseListener);
		views.fullModePlay.setOnClickListener(modeToggle);
		views.fullOption.setOnClickListener(trackMenuListener);

		views.next.setOnClickListener(nextButtonListener);
		views.prev.setOnClickListener(previousButtonListener);
		views.playPause.setOnClickListener(playPauseListener);
		views.modePlay.setOnClickListener(modeToggle);
		views.option.setOnClickListener(trackMenuListener);

		views.fullDownload.setOnClickListener(new PopularClickListener(0, this));
		views.fullShare.setOnClickListener(new ActionClickListener(0, this));

		views.panelControls.setOnClickListener(new PlayerClickListener(this, 0));
		views.hideFullControls.setOnClickListener(new FavoritesClickListener(this, 1));

		// History is a JSON array of strings under "history" in the "z3" preferences. A missing
		// key gives null JSON, which Gson turns into a null list, so history and historyArray stay
		// null.
		final SharedPreferences preferences = context.getSharedPreferences("z3", Context.MODE_PRIVATE);
		final String historyJson = preferences.getString("history", null);
		history = new Gson().fromJson(historyJson, new TypeToken<ArrayList<String>>(){}.getType());
		if(history != null)
		{
			historyArray = new String[history.size()];
			historyArray = history.<String>toArray(historyArray);
		}
		views.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		views.searchInput.setOnItemClickListener(new SearchItemClickListener(this));

		views.categoryPopular.setOnClickListener(new PopularClickListener(1, this));
		views.categoryNews.setOnClickListener(new ActionClickListener(1, this));

		views.categoryRadio.setOnClickListener(new PlayerClickListener(this, 1));
		views.categoryFavorite.setOnClickListener(new FavoritesClickListener(this, 0));
		views.categoryDownloads.setOnClickListener(new StorageSourceClickListener(2, this));
		views.categoryAccount.setOnClickListener(new AccountClickListener(this, 0));


		// Runs once per controller; MessageLoadTask shows the fetched message only if its id
		// differs from the last one stored.
		new MessageLoadTask().execute(new String[0]);
	}

	/**
	 * Loads one page of tracks into player.queue for the current sourceType. append=false
	 * replaces the list, append=true adds the next page.
	 */
	public final class LoadTask extends AsyncTask 
	{
		public final boolean append;
		// The page's tracks, filled in the background; onPostExecute adds them to the list that the
		// adapter reads, on the UI thread.
		public ArrayList<LinkedTreeMap> queue = new ArrayList<>();
		/**
		 * Built in the same order as queue, so after appending a track's position matches its
		 * MediaItem's position.
		 */
		public final ArrayList<MediaItem> playlist = new ArrayList<>();

		public LoadTask(final boolean append)
		{
			// The spinner starts here on the calling thread, and onPostExecute or onCancelled
			// stops it.
			views.swipeRefreshLayout.setRefreshing(true);
			this.append = append;

			// A replacing load clears the shared lists and resets paging before the request, so
			// the list shows empty while it runs and index -1 marks no active track.
			if(!append)
			{
				page = 1;
				player.queue = new ArrayList<>();
				player.playlist = new ArrayList<>();
				player.index = -1;
				// While this is false, an appending LoadTask created in the meantime cancels
				// itself until a parser sets hasMore again.
				hasMore = false;
				if(views.listView.getAdapter() != null) ((TrackAdapter) views.listView.getAdapter()).notifyDataSetChanged();
			}

			// Cancelling before execution means onCancelled runs instead of onPostExecute,
			// restoring the spinner and scrolling that the constructor changed.
			if(!hasMore && append) {
				cancel(true);
			}
			// Paging is disabled until onPostExecute, or onCancelled for a cancelled task.
			MainActivity.playerController.views.listView.setScrollingEnabled(false);
		}

		/**
		 * Builds the page URL from sourceType and searchQuery, fetches it with the shared cookies
		 * and fills queue and playlist through a parser. onPostExecute ignores the returned
		 * Boolean and adds whatever was collected, so an exception is logged and leaves an empty
		 * or partial page.
		 */
		@Override
		public final Object doInBackground(final Object[] unused)
		{
			try
			{
				String pageUrl = "https://z3.fm/" + sourceType.toString();
				if(sourceType == ContentType.SEARCH)
				{
					// The query is appended directly after the source path with no separator; for
					// example "a b" is encoded as "a+b".
					pageUrl = pageUrl + URLEncoder.encode(searchQuery, "UTF-8");
					if(append) {
						// buildPageUrl adds page=N after "?" or "&" and increments page, so the
						// pjax marker always follows with "&".
						pageUrl = buildPageUrl(pageUrl) + "&_pjax=%23container";
					}
				} 
				else if(sourceType == ContentType.ARTIST)
				{
					pageUrl += "/" + searchQuery;
					if(append) {
						pageUrl = buildPageUrl(pageUrl) + "&_pjax=%23container";
					}
				}
				else if(sourceType == ContentType.FAVORITES)
				{
					// Favorites are read in full from the local table, replacing this task's
					// queue, and each row's "url" becomes a MediaItem.
					queue = MainActivity.localDatabase.queryRows(new FavoritesTable(), null);
					for(final LinkedTreeMap track : queue)
					{
						playlist.add(MediaItem.fromUri(String.valueOf(track.get("url"))));
					}
					return true;
				}
				else if(sourceType == ContentType.STORAGE)
				{
					loadStorageTracks();
					return true;
				} 
				else
				{
					// After a reset an appended page becomes path?page=2&_pjax=%23container, while
					// a first page carries only the pjax marker.
					if(append) {
						pageUrl = buildPageUrl(pageUrl) + "&_pjax=%23container";
					} else {
						pageUrl = pageUrl + "?_pjax=%23container";
					}
				}

				final Connection request = Jsoup.connect(pageUrl);
				request.ignoreContentType(true);
				request.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.120 Safari/537.36");
				request.method(Connection.Method.GET);
				// Sends the shared session cookies, which parseSongList may extend with a page
				// token under "zv".
				request.cookies(SessionStore.cookies);
				if(sourceType == ContentType.SEARCH) {
					request.header("X-PJAX", "true");
					request.header("X-Requested-With", "XMLHttpRequest");
				}

				final Connection.Response response = request.execute();

				// Only a successful NORMAL load merges the response cookies into the shared map;
				// onPostExecute then persists the whole map as JSON.
				if(response.statusCode() == 200 && sourceType == ContentType.NORMAL) {
					SessionStore.cookies.putAll(response.cookies());
				}

				final Document document = response.parse();

				// RADIO pages go through their own parser, and every other remote source is parsed
				// as a song list.
				return sourceType == ContentType.RADIO ? parseRadioResults(document) : parseSongList(document);
			} 
			catch(final Exception e) 
			{
				Log.e("Z3FM_" + LoadTask.class.getSimpleName(), e.toString());
			}
			return false;
		}

		/**
		 * Runs on the UI thread. It saves the cookie map, appends this page to the player's lists
		 * and installs a fresh TrackAdapter only for a replacing load, so appended pages only
		 * notify the existing adapter.
		 */
		@Override
		public final void onPostExecute(Object unused) 
		{
			PreferencesWriter.write(context, "cookies", new Gson().toJson(SessionStore.cookies, new TypeToken<HashMap<String, String>>(){}.getType()));
			// queue and playlist are appended together to keep their positions aligned.
			player.queue.addAll(queue);
			player.playlist.addAll(playlist);
			if(this.append == false) 
			{
				views.listView.setAdapter(new TrackAdapter());
			}
			((TrackAdapter) views.listView.getAdapter()).notifyDataSetChanged();
			views.swipeRefreshLayout.setRefreshing(false);
			MainActivity.playerController.views.listView.setScrollingEnabled(true);
			AdsManager.loadInterstitialAd();
		}

		/**
		 * Restores only the spinner and scrolling. Lists cleared by a replacing constructor stay
		 * empty.
		 */
		@Override
		public final void onCancelled(Object unused) 
		{
			views.swipeRefreshLayout.setRefreshing(false);
			MainActivity.playerController.views.listView.setScrollingEnabled(true);
		}

		/**
		 * Turns each "item" under the radio carousel into a track map with placeholder duration,
		 * id and artist_id, taking the title and stream URL from its "radio-play" child. A missing
		 * carousel or play element throws, and doInBackground logs it.
		 */
		public final boolean parseRadioResults(final Document document) 
		{
			if(document == null)
			{
				return false;
			}

			final Elements elements = document.getElementById("radio-carou2").getElementsByClass("item");

			hasMore = false;
			for(final Element element : elements)
			{
				final LinkedTreeMap track = new LinkedTreeMap<>();
				track.put("duration", "0:00");
				track.put("artist_id", "");
				track.put("id", "1");
				track.put("artist", element.text().trim());

				final Element play = element.getElementsByClass("radio-play").get(0);
				track.put("name", play.attr("data-title"));

				final String url = play.attr("data-href");
				track.put("url", url);
				final Elements icons = element.getElementsByClass("loading");
				// The icon is the site root joined with the image src, or null when the item has
				// no "loading" image.
				track.put("icon", icons.size() > 0 ? "https://z3.fm/" + icons.get(0).attr("src") : null);

				queue.add(track);
				playlist.add(MediaItem.fromUri(url));
			}
			return true;
		}

		/**
		 * Builds one track map per "song song-xl" element. The data-play id gives both the track
		 * id and a download URL with play=on, which is also the MediaItem URI.
		 */
		public final boolean parseSongList(final Document document) 
		{
			if(document == null)
			{
				return false;
			}
			final Elements elements = document.getElementsByClass("song song-xl");

			// A page of 100 or more rows counts as full, so another page may be appended; 99 or
			// fewer ends paging.
			hasMore = elements.size() > 99;

			for(final Element element : elements)
			{
				final LinkedTreeMap track = new LinkedTreeMap<>();
				// Each row needs song-time, song-name and song-artist children. A missing one
				// throws out of the loop, doInBackground returns false, and the rows parsed before
				// it are still added.
				track.put("duration", element.getElementsByClass("song-time").get(0).text().trim());
				track.put("name", element.getElementsByClass("song-name").get(0).text().trim());
				final Element item = element.getElementsByClass("song-artist").get(0);
				track.put("artist", item.text().trim());
				// An artist link "/artist/123" gives artist_id "123".
				track.put("artist_id", item.firstElementChild().attr("href").replace("/artist/", ""));
				final String id = element.attr("data-play");
				final String trackUrl = "https://z3.fm/download/" + id + "?play=on";
				track.put("id", id);
				track.put("url", trackUrl);
				final Elements items = element.getElementsByClass("song-img");
				if(items.size() > 0) 
				{
					track.put("icon", "https://z3.fm/" + items.get(0).firstElementChild().attr("data-original"));
				} 
				else
				{
					track.put("icon", null);
				}
				queue.add(track);
				playlist.add(MediaItem.fromUri(trackUrl));
			}
			try 
			{	
				// The page script carries the token between these two markers
				final String html = document.html();
				// The offset 19 is the length of the start marker, so the value begins right after
				// it, and quotes and line breaks are stripped. If the end marker is absent,
				// substring throws and the catch only logs.
				final String zv = html.substring(html.indexOf("window.csrfToken = ") + 19, html.indexOf("soundManager.url =")).replace("'", "").replace("\r", "").replace("\n", "").trim();
				// A value of five characters or fewer is ignored, keeping any earlier "zv" cookie.
				if(zv.length() > 5)
				{
					SessionStore.cookies.put("zv", zv);
				}
			}
			catch(final Exception e10) 
			{
				Log.e("Z3FM_" + "Contents", e10.toString());
			}

			return true;
		}

		/**
		 * Scans the public Downloads folder with Mp3FileFilter. A file whose metadata cannot be
		 * read is logged and skipped.
		 */
		public final void loadStorageTracks() 
		{
			hasMore = false;
			// The folder is created when absent. If listing still yields null, the method returns
			// with nothing added.
			final File file = new File("" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
			if(!file.exists()) 
			{
				file.mkdirs();
			}
			final File volumes[] = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles(new Mp3FileFilter());
			if(volumes == null) 
			{
				return;
			}
			for(final File path : volumes) 
			{
				final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
				try 
				{
					mmr.setDataSource(path.getAbsolutePath());

					final String trackPath = path.getAbsolutePath();
					final LinkedTreeMap track = new LinkedTreeMap<>();

					track.put("artist_id", "");
					track.put("id", "");
					track.put("artist", mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
					track.put("name", mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
					track.put("url", trackPath);
					track.put("icon", null);

					// A file without duration metadata throws here, so it is skipped even though
					// its tags were read.
					final long trackTime = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
					// Milliseconds become m:ss; for example 215000 ms is 3 minutes and 215 - 180 =
					// 35 seconds, giving "3:35".
					track.put("duration", String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(trackTime), TimeUnit.MILLISECONDS.toSeconds(trackTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(trackTime))));

					queue.add(track);
					playlist.add(MediaItem.fromUri(trackPath));

				}
				catch(final Exception e8) 
				{
					System.err.println("category_download " + e8.toString());
				}
				finally
				{
					// release runs for every file, including ones that failed, and its own errors
					// are ignored.
					try { mmr.release(); } catch(final Exception ignored) {}
				}
			}
		}
	}

	/**
	 * Fetches one JSON message with a 15 second timeout and shows it in an image dialog with ok
	 * and cancel buttons, unless its id matches the last one stored.
	 */
	public final class MessageLoadTask extends AsyncTask 
	{
		@Override
		public final Object doInBackground(final Object[] unused) 
		{
			final Connection request;
			try 
			{
				request = Jsoup.connect("https://messages.example/msg");
				request.method(Connection.Method.GET);
				request.header("Accept-Language", "*");
				request.userAgent(SessionStore.userAgent());
				request.ignoreContentType(true);
				request.timeout(15000);
				// The whole Response is handed to onPostExecute; null marks a failed request.
				return request.execute();
			}
			catch(final Exception e) 
			{
				Log.e("Z3FM_" + MessageLoadTask.class.getSimpleName(), e.toString());
				return null;
			}
		}

		@Override
		public final void onPostExecute(final Object response) 
		{
			final Connection.Response messageResponse = (Connection.Response) response;
			if(messageResponse != null) 
			{
				// When JsonUtils yields null, no dialog is shown and lastMsg is left unchanged.
				final LinkedTreeMap message = (LinkedTreeMap) JsonUtils.fromJson(null, messageResponse.body());
				if(message != null)
				{
					final String lastMessage = context.getSharedPreferences("z3", Context.MODE_PRIVATE).getString("lastMsg", "");
					final String id = String.valueOf(message.get("id"));
					// Each message is shown only once
					if(!lastMessage.equalsIgnoreCase(id))
					{
						// The id is stored before the dialog is built, so a later run skips this
						// message even if building or showing the dialog fails.
						PreferencesWriter.write(context, "lastMsg", id);
						final View view = LayoutInflater.from(context).inflate(R.layout.dialog_message_img, null);
						ImageLoader.loadImage((ImageView) view.findViewById(R.id.icon), String.valueOf(message.get("icon")));
						TextUtils2.setText((TextView) view.findViewById(R.id.text), String.valueOf(message.get("text")));
						final AlertDialog dialog = DialogUtils.createDialog(context, view);
						view.findViewById(R.id.ok).setOnClickListener(new DialogClickListener(message, context, dialog));
						view.findViewById(R.id.cancel).setOnClickListener(new DialogCancelListener(dialog));
						dialog.show();
					}
				}
			}
			this.cancel(true);
		}
	}

	/**
	 * Uploads the local file at the track's "path" in three requests. The first GET of the file
	 * page refreshes cookies, the POST sends the file with the session id and CSRF token from
	 * those cookies in the query string, and a final GET reloads the page. The upload response, or
	 * null after a non-200 first page or any exception, goes to onPostExecute.
	 */
	public final class UploadTrackTask extends AsyncTask 
	{
		public final LinkedTreeMap track;

		public UploadTrackTask(final LinkedTreeMap track) {
			views.swipeRefreshLayout.setRefreshing(true);
			this.track = track;
		}

		@Override
		public final Object doInBackground(final Object[] unused) {
			try
			{
				final Connection request = Jsoup.connect("https://z3.fm/file");
				request.cookies(SessionStore.cookies);
				request.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.120 Safari/537.36");
				request.header("X-PJAX", "true");
				request.header("X-PJAX-Container", "#container");
				request.header("X-Requested-With", "XMLHttpRequest");
				request.method(Connection.Method.GET);
				final Connection.Response pageResponse = request.execute();
				if(pageResponse.statusCode() != 200)
				{
					return null;
				}

				SessionStore.cookies.putAll(pageResponse.cookies());

				// upload file
				final String sessionId = "PHPSESSID=" + SessionStore.cookies.get("PHPSESSID");
				final String csrfToken = "&YII_CSRF_TOKEN=" + SessionStore.cookies.get("YII_CSRF_TOKEN");
				final String filename = String.valueOf(track.get("name"));
				// The name is percent-encoded the same way in the query, the X-File-Name header
				// and the form part.
				final String qqfile = "&qqfile=" + Uri.encode(filename);
				File sourceFile = new File(String.valueOf(track.get("path")));
				final Connection uploadRequest = Jsoup.connect("https://z3.fm/file/upload?" + sessionId + csrfToken + qqfile);
				uploadRequest.cookies(SessionStore.cookies);

				uploadRequest.method(Connection.Method.POST);
				uploadRequest.header("Accept", "*/*");
				uploadRequest.header("Accept-Language", "*");
				uploadRequest.header("Host", "z3.fm");
				uploadRequest.header("Origin", "https://z3.fm");
				uploadRequest.header("Connection", "keep-alive");
				uploadRequest.header("Pragma", "no-cache");
				uploadRequest.header("Priority", "u=3, i");
				uploadRequest.header("X-File-Name", Uri.encode(filename));
				uploadRequest.header("X-Mime-Type", "audio/mpeg");
				uploadRequest.header("X-Requested-With", "XMLHttpRequest");
				uploadRequest.header("Content-Disposition", "form-data; name=\"file\"");
				uploadRequest.header("Referer", "https://z3.fm/file");
				uploadRequest.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.120 Safari/537.36");

				uploadRequest.followRedirects(true);
				// In Jsoup, zero for timeout and maxBodySize removes the time and size limits.
				uploadRequest.timeout(0);
				uploadRequest.maxBodySize(0);

				final String encodedName = Uri.encode(filename);
				final FileInputStream stream = new FileInputStream(sourceFile);
				uploadRequest.data("file", encodedName, stream);

				final Connection.Response response = uploadRequest.execute();
				stream.close();
				SessionStore.cookies.putAll(response.cookies());

				// post confirm
				final Connection confirmRequest = Jsoup.connect("https://z3.fm/file");
				confirmRequest.cookies(SessionStore.cookies);

				confirmRequest.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.120 Safari/537.36");
				confirmRequest.header("X-PJAX", "true");
				confirmRequest.header("X-PJAX-Container", "#container");
				confirmRequest.header("X-Requested-With", "XMLHttpRequest");

				// The elements found here are not kept, and the task's result is the upload
				// response.
				confirmRequest.get().getElementsByClass("dws_item");

				return response;
			} 
			catch(final Exception e)
			{
				return null;
			}
		}

		@Override
		public final void onPostExecute(final Object response) 
		{
			super.onPostExecute(response);

			final Connection.Response uploadResponse = (Connection.Response) response;

			if(uploadResponse != null)
			{
				// A JSON body with an "error" key is shown to the user. Any other body counts as
				// success and shows nothing.
				LinkedTreeMap result = (LinkedTreeMap) JsonUtils.fromJson(null, uploadResponse.body());

				if(result != null && result.containsKey("error")) {
					DialogUtils.showMessageDialog(context, String.valueOf(result.get("error")));
				}
			}
			else 
			{
				DialogUtils.showMessageDialog(context, context.getString(R.string.error_on_send_file));
			}
			// Paired with the spinner started in the constructor. It runs on every outcome.
			views.swipeRefreshLayout.setRefreshing(false);

		}
	}

	/**
	 * Reads a file's embedded picture off the UI thread. On completion the view's tag must still
	 * equal the path, so a row recycled for another file ignores the stale result.
	 */
	public static final class CoverArtTask extends AsyncTask<String, Void, byte[]>
	{
		public final ImageView image;
		public final String path;

		public CoverArtTask(final ImageView image, final String path)
		{
			this.image = image;
			this.path = path;
		}

		@Override
		public final byte[] doInBackground(final String... unused)
		{
			byte[] imageBytes = null;
			MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
			try
			{
				metaRetriver.setDataSource(path);
				imageBytes = metaRetriver.getEmbeddedPicture();
			}
			catch(Exception e) 
			{
				Log.e("Z3FM_" + CoverArtTask.class.getSimpleName(), e.toString());
				// A failed read returns an empty array, which onPostExecute treats the same as a
				// file without a picture (null).
				imageBytes = new byte[0];
			}
			finally
			{
				try { metaRetriver.release(); } catch(final Exception ignored) {}
			}
			return imageBytes;
		}

		@Override
		public final void onPostExecute(byte[] imageBytes)
		{
			if(imageBytes != null && imageBytes.length > 0 && path.equals(image.getTag()))
			{
				// Global.instance supplies the context because this static task holds no
				// controller reference.
				image.setBackground(ContextCompat.getDrawable(Global.instance, R.drawable.shape_white));
				image.setClipToOutline(true);
				image.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
			}
		}
	}

	/**
	 * Refreshes the bar and the list after a playback change, clearing animateItems so rebinding
	 * does not replay the scale-in. It casts and notifies the list's adapter directly, so a
	 * TrackAdapter must already be set.
	 */
	public final void updateView()
	{
		animateItems = false;
		if(!views.isFullView)
		{
			final RelativeLayout.LayoutParams params = views.panelControlsParams;
			if(params.height != RelativeLayout.LayoutParams.WRAP_CONTENT)
			{
				params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				views.panelControls.setLayoutParams(params);
				// 130dp is converted with the display density; for example density 3 gives 390 px.
				views.listViewContainerParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130.0F, Global.instance.getResources().getDisplayMetrics());
				views.listViewContainer.setLayoutParams(views.listViewContainerParams);
			}
		}
		views.updateTrackInfo(player);
		((TrackAdapter) views.listView.getAdapter()).notifyDataSetChanged();
	}

	/**
	 * Builds the login dialog on a transparent window. The auth button's EmailSignInListener gets
	 * the email and password fields and the dialog.
	 */
	public final void showLoginDialog() 
	{
		final View view = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
		final EditText vEmail = (EditText) view.findViewById(R.id.email);
		final EditText vPassword = (EditText) view.findViewById(R.id.password);
		final AlertDialog dialog = DialogUtils.createDialog(context, view);
		if(dialog.getWindow() != null)
		{
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		view.findViewById(R.id.cancel).setOnClickListener(new StorageSourceClickListener(1, dialog));
		view.findViewById(R.id.forgotPassword).setOnClickListener(new AccountClickListener(this, 1));
		view.findViewById(R.id.auth).setOnClickListener(new EmailSignInListener(this, vEmail, vPassword, dialog));
		view.findViewById(R.id.registr).setOnClickListener(new PlaylistsClickListener(this, dialog, 1));
		dialog.show();
	}

	/**
	 * Increments page before use and joins with "&" when the URL already contains "?" or "&",
	 * otherwise with "?". With page 1, "x" becomes "x?page=2" and "x?q=1" becomes "x?q=1&page=2";
	 * page advances even if the request later fails.
	 */
	public final String buildPageUrl(final String url) 
	{
		return url + (url.contains("&") || url.contains("?") ? "&" : "?") + "page=" + ++page;
	}

	/**
	 * Puts a new query first and drops the oldest once the list reaches five, so at most four are
	 * kept. A repeated query keeps its old position, and the array copy and stored JSON are
	 * rewritten on every call.
	 */
	public final void addToHistory(final String queryStr)
	{
		if(history == null) 
		{
			history = new ArrayList<String>();
		}
		if(!history.contains(queryStr)) 
		{
			history.add(0, queryStr);
			if(history.size() >= 5)
			{
				history.remove(history.size() - 1);
			}
		}
		historyArray = new String[history.size()];
		historyArray = history.<String>toArray(historyArray);
		PreferencesWriter.write(context, "history", JsonUtils.toJson(null, history));
	}

	/**
	 * Inflates with MainActivity's current context but builds the dialog with the controller's
	 * context. The favorite row's label comes from a favorites lookup by the track's id.
	 */
	public final void showTrackMenu(final LinkedTreeMap track)
	{
		final Context context = MainActivity.currentContext;
		final View view = LayoutInflater.from(context).inflate(R.layout.menu_track, null);
		final TextView favoriteLabel = view.findViewById(R.id.textAddFavorite);

		final int resId;
		// sqlEscapeString quotes the id, so it is compared as a literal, and any matching row
		// means the track is already a favorite.
		if(MainActivity.localDatabase.queryRows(new FavoritesTable(), "id=" + DatabaseUtils.sqlEscapeString(String.valueOf(track.get("id")))).size() > 0)
		{
			resId = R.string.remove_favorite;
		} 
		else 
		{
			resId = R.string.add_favorite;
		}
		TextUtils2.setText(favoriteLabel, this.context.getString(resId));
		TextUtils2.setText((TextView) view.findViewById(R.id.name), String.valueOf(track.get("name")));
		TextUtils2.setText((TextView) view.findViewById(R.id.artist), String.valueOf(track.get("artist")));
		ImageLoader.loadImage((ImageView) view.findViewById(R.id.icon), String.valueOf(track.get("icon")));

		final AlertDialog dialog = DialogUtils.createDialog(this.context, view);

		view.findViewById(R.id.clickArtist).setOnClickListener(new DialogClickListener(this, track, dialog));
		view.findViewById(R.id.clickAddFavorite).setOnClickListener(new FavoriteToggleListener(this, track, favoriteLabel, 0));
		view.findViewById(R.id.clickPlaylist).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				new AddToPlaylistTask(TrackListController.this.context, track).execute(new String[0]);
			}
		});
		view.findViewById(R.id.clickDownload).setOnClickListener(new TrackActionListener(this, track, 0));
		view.findViewById(R.id.clickShare).setOnClickListener(new EmailResetListener(this, track, 0));
		view.findViewById(R.id.ok).setOnClickListener(new DismissClickListener(0, dialog));
		dialog.show();
	}

	/**
	 * Radio variant of the track menu with only the favorite toggle, the clickShare row and close;
	 * the label uses the same id lookup as showTrackMenu.
	 */
	public final void showRadioMenu(final LinkedTreeMap track)
	{
		final Context context = MainActivity.currentContext;
		final View view = LayoutInflater.from(context).inflate(R.layout.menu_radio, null);
		final TextView favoriteLabel = view.findViewById(R.id.textAddFavorite);

		final int resId;
		if(MainActivity.localDatabase.queryRows(new FavoritesTable(), "id=" + DatabaseUtils.sqlEscapeString(String.valueOf(track.get("id")))).size() > 0)
		{
			resId = R.string.remove_favorite;
		} 
		else 
		{
			resId = R.string.add_favorite;
		}

		TextUtils2.setText(favoriteLabel, this.context.getString(resId));
		TextUtils2.setText((TextView) view.findViewById(R.id.name), String.valueOf(track.get("name")));
		TextUtils2.setText((TextView) view.findViewById(R.id.artist), String.valueOf(track.get("artist")));
		ImageLoader.loadImage((ImageView) view.findViewById(R.id.icon), String.valueOf(track.get("icon")));

		final AlertDialog dialog = DialogUtils.createDialog(this.context, view);

		view.findViewById(R.id.clickAddFavorite).setOnClickListener(new FavoriteToggleListener(this, track, favoriteLabel, 1));
		view.findViewById(R.id.clickShare).setOnClickListener(new TrackActionListener(this, track, 1));
		view.findViewById(R.id.ok).setOnClickListener(new DialogDismissListener(dialog, 1));
		dialog.show();
	}

	/**
	 * Menu for downloaded files with no favorite lookup, only artist search and delete. The dialog
	 * goes to DeleteTrackListener so a confirmed delete can close it.
	 */
	public final void showStorageMenu(final LinkedTreeMap track)
	{
		final Context context = MainActivity.currentContext;
		final View view = LayoutInflater.from(context).inflate(R.layout.menu_storage, null);

		TextUtils2.setText((TextView) view.findViewById(R.id.name), String.valueOf(track.get("name")));
		TextUtils2.setText((TextView) view.findViewById(R.id.artist), String.valueOf(track.get("artist")));
		ImageLoader.loadImage((ImageView) view.findViewById(R.id.icon), String.valueOf(track.get("icon")));

		final AlertDialog dialog = DialogUtils.createDialog(this.context, view);

		view.findViewById(R.id.clickArtist).setOnClickListener(new SearchArtistClickListener(this, track, dialog));
		view.findViewById(R.id.clickDelete).setOnClickListener(new DeleteTrackListener(this, track, dialog));

		view.findViewById(R.id.ok).setOnClickListener(new StorageSourceClickListener(0, dialog));
		dialog.show();
	}

	/**
	 * Renders player.queue by position, so rows follow whatever LoadTask and the delete path leave
	 * in that list; the row at player.index is highlighted and animated.
	 */
	public final class TrackAdapter extends BaseAdapter
	{
		public final TrackListController owner = TrackListController.this;

		@Override
		public final int getCount()
		{
			return player.queue.size();
		}

		@Override
		public final Object getItem(int position)
		{
			// Positions past the end give null instead of an exception.
			return position < player.queue.size() ? player.queue.get(position) : null;
		}

		@Override
		public final long getItemId(int position)
		{
			return position;
		}

		@Override
		public final View getView(final int position, View view, final ViewGroup parent)
		{
			TrackViewHolder holder;
			// Read once so every check in this bind compares against the same active index.
			int activeTrackIndex = player.index;

			// Если view не существует, то создаём его
			if(view == null) 
			{
				holder = new TrackViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.item_track, parent, false);
				holder.artist = (TextView) view.findViewById(R.id.artist);
				holder.name = (TextView) view.findViewById(R.id.name);
				holder.parent = (LinearLayout) view.findViewById(R.id.parent);
				holder.icon = (ImageView) view.findViewById(R.id.icon);
				holder.duration = (TextView) view.findViewById(R.id.duration);
				holder.menu = (ImageView) view.findViewById(R.id.menu);

				holder.nativeContainer = view.findViewById(R.id.parentNative);
				// A native ad is requested only when a row view is first inflated at position 1 or
				// at 25 to 29, since position / 5 == 5. Recycled views keep their container as it
				// was.
				if(position == 1 || (position / 5) == 5)
				{
					holder.nativeContainer.removeAllViews();
					AdsManager.loadNativeAd(holder.nativeContainer);
				}
				else
				{
					holder.nativeContainer.removeAllViews();
				}

				view.setTag(holder);
			} 
			else 
			{
				// Если компонент уже использовался, то берём его холдер
				holder = (TrackViewHolder) view.getTag();
			}

			final LinkedTreeMap track = position < player.queue.size() ? player.queue.get(position) : null;
			if(track == null) 
			{
				return null;
			}

			TextUtils2.setText(holder.artist, String.valueOf(track.get("artist")));
			TextUtils2.setText(holder.name, String.valueOf(track.get("name")));
			TextUtils2.setText(holder.duration, String.valueOf(track.get("duration")));
			// The active row gets the 50dp placeholder shape and other rows the plain one; only
			// remote icons use it.
			final int coverId = activeTrackIndex == position ? R.drawable.shape_white_50dp : R.drawable.shape_white;

			if(sourceType == ContentType.STORAGE)
			{
				// Starts a new cover art task on every bind. A recycled row drops its old cover, and
				// only the task for the file that it now shows may set one.
				holder.icon.setImageDrawable(null);
				holder.icon.setTag(String.valueOf(track.get("url")));
				new CoverArtTask(holder.icon, String.valueOf(track.get("url"))).execute(new String[0]);
			} 
			else 
			{
				ImageLoader.loadImageWithPlaceholder(holder.icon, String.valueOf(track.get("icon")), coverId);
			}

			// Listeners are replaced on every bind, so a recycled row acts on its current track
			// and position.
			holder.menu.setOnClickListener(new TrackMenuListener(this, track));
			holder.parent.setOnClickListener(new PositionClickListener(this, position));

			// Non-active rows stop any animation left from earlier use. The active row pulses
			// while playing and spins while paused.
			if(activeTrackIndex != position)
			{
				holder.icon.animate().cancel();
				holder.icon.clearAnimation();
			} 
			else
			{
				final Animation anim;
				if(player.isPlaying())
				{
					anim = new ScaleAnimation(1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					anim.setDuration(500);
					anim.setRepeatCount(Animation.INFINITE);
					anim.setRepeatMode(Animation.REVERSE);
				}
				else
				{
					anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					anim.setDuration(2000);
					anim.setRepeatCount(Animation.INFINITE);
					anim.setRepeatMode(0);
				}
				holder.icon.startAnimation(anim);
			}

			if(animateItems)
			{
				final Animation animation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setDuration(400);
				view.startAnimation(animation);
			}
			return view;
		}

		public final class TrackViewHolder
		{
			public ImageView icon;
			public ImageView menu;
			public TextView artist;
			public TextView name;
			public TextView duration;
			public LinearLayout parent;
			public LinearLayout nativeContainer;
		}
	}

	/**
	 * Lists playlists from the given items, showing id, name and count, and keeps the track for
	 * the row listeners built with this adapter.
	 */
	public final class PlaylistAdapter extends BaseAdapter 
	{
		public final TrackListController owner = TrackListController.this;
		public static final int DEFAULT_INDEX = 0;
		public final ArrayList<LinkedTreeMap> items;
		public final LinkedTreeMap track;

		public PlaylistAdapter(final ArrayList<LinkedTreeMap> items, final LinkedTreeMap track) 
		{
			this.items = items;
			this.track = track;
		}

		@Override
		public final int getCount() 
		{
			return items.size();
		}

		@Override
		public final Object getItem(final int position)
		{
			return items.get(position);
		}

		@Override
		public final long getItemId(final int position) 
		{
			return position;
		}

		@Override
		public final View getView(final int position, View view, final ViewGroup parent) 
		{
			final PlaylistViewHolder holder;
			if(view == null) 
			{
				holder = new PlaylistViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.item_playlist, parent, false);
				holder.id = (TextView) view.findViewById(R.id.id);
				holder.name = (TextView) view.findViewById(R.id.name);
				holder.parent = (LinearLayout) view.findViewById(R.id.parent);
				holder.count = (TextView) view.findViewById(R.id.count);
				holder.delete = (ImageView) view.findViewById(R.id.delete);

				holder.nativeContainer = view.findViewById(R.id.parentNative);
				// Same ad placement as TrackAdapter: positions 1 and 25 to 29 on first inflation.
				if(position == 1 || (position / 5) == 5)
				{
					holder.nativeContainer.removeAllViews();
					AdsManager.loadNativeAd(holder.nativeContainer);
				}
				else
				{
					holder.nativeContainer.removeAllViews();
				}

				view.setTag(holder);
			} 
			else 
			{
				holder = (PlaylistViewHolder) view.getTag();
			}

			final LinkedTreeMap item = items.get(position);

			// Заполнение данными
			TextUtils2.setText(holder.id, String.valueOf(item.get("id")));
			TextUtils2.setText(holder.name, String.valueOf(item.get("name")));
			TextUtils2.setText(holder.count, String.valueOf(item.get("count")));

			holder.delete.setOnClickListener(new DialogActionListener(this, 2, item));
			holder.parent.setOnClickListener(new EmailDialogClickListener(this, 1, item));
			return view;
		}

		public final class PlaylistViewHolder
		{
			public ImageView delete;
			public TextView name;
			public TextView count;
			public TextView id;
			public LinearLayout parent;
			public LinearLayout nativeContainer;
		}
	}

	/**
	 * Fetches a song page by the track's id and fills details with the description HTML as "text",
	 * the first YouTube iframe as "video" and sidebar rows by label. onPostExecute shows size,
	 * bitrate and downloads and widens the detail panel.
	 */
	public final class TrackInfoTask extends AsyncTask 
	{
		public final LinkedTreeMap track;
		public final LinkedTreeMap details;

		public TrackInfoTask(LinkedTreeMap track)
		{
			this.track = track;
			this.details = new LinkedTreeMap<>();
		}

		@Override
		public final Object doInBackground(final Object[] unused)
		{
			try
			{
				final Connection request = Jsoup.connect("https://z3.fm/" + ContentType.SONG + "/" + track.get("id"));
				request.ignoreContentType(true);
				request.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.120 Safari/537.36");
				request.method(Connection.Method.GET);
				request.timeout(15000);

				final Connection.Response response = request.execute();

				if(response.statusCode() == 200) 
				{
					final Document document = response.parse();

					Element item = document.getElementById("show_desc");
					// A missing description becomes "", which onPostExecute treats as no text.
					details.put("text", item != null ? item.html() : "");

					final Elements videos = document.getElementsByTag("iframe");
					for(final Element video : videos)
					{
						final String vUrl = video.attr("src");
						if(vUrl.contains("www.youtube.com")) 
						{
							// "https:" is prefixed to the src as found, and only the first YouTube
							// frame is kept.
							details.put("video", "https:" + vUrl);
							break;
						}
					}

					final Elements items = document.getElementsByClass("sb_item");
					for(final Element infoItem : items)
					{
						String key;
						String value;

						// Newlines are removed and double spaces collapsed once before the label
						// prefixes are matched.
						value = infoItem.text().trim().replace("\n", "").replace("  ", " ");

						if(value.startsWith("Размер")) 
						{
							key = "size";
							value = value.replace("Размер", "").replace("МБ", "");
						}
						else if(value.startsWith("Формат")) 
						{
							key = "format";
							value = value.replace("Формат", "");
						}
						else if(value.startsWith("Битрейт")) 
						{
							key = "bitrate";
							value = value.replace("Битрейт", "").replace("кбит/c", "");
						}
						else if(value.startsWith("Длительность")) 
						{
							key = "duration";
							value = value.replace("Длительность", "");
						}
						else 
						{
							// A row without a known label prefix is stored as downloads, so if
							// there are several, the last one wins.
							key = "downloads";
						}
						details.put(key, value.trim());
					}
					return true;
				} 
				else 
				{
					return false;
				}
			}
			catch(final Exception e) 
			{
				return false;
			}
		}

		@Override
		public final void onPostExecute(final Object isSuccess) 
		{
			// A failed fetch returns false and leaves the panel untouched.
			if((Boolean) isSuccess) 
			{
				TextUtils2.setText(views.fullSize, String.valueOf(details.get("size")));
				TextUtils2.setText(views.fullBitrate, String.valueOf(details.get("bitrate")));
				try 
				{
					// Spaces are removed before parsing, so "12 345" shows as 12345, and text that
					// still fails to parse is shown as is.
					final int downloads = Integer.parseInt(String.valueOf(details.get("downloads")).replace(" ", ""));
					TextUtils2.setText(views.fullDownloads, String.valueOf(downloads));
				} 
				catch(final Exception e1) 
				{
					TextUtils2.setText(views.fullDownloads, String.valueOf(details.get("downloads")));
				}

				views.fullTrackDataParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				views.fullTrackData.setLayoutParams(views.fullTrackDataParams);

				final String text = String.valueOf(details.get("text"));
				// The "null" check covers a missing key, which String.valueOf turns into "null".
				if(!text.isEmpty() && !text.equalsIgnoreCase("null")) 
				{
					views.fullText.setOnClickListener(new MessageClickListener(text));
					views.fullText.setVisibility(View.VISIBLE);

				}
			}
			this.cancel(true);
		}
	}
}
