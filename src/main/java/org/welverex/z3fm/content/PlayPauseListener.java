/*
 * Toggles playback from the current isPlaying state by setting playWhenReady on the shared static
 * player, then refreshes the play/pause icon and the track list.
 */
package org.welverex.z3fm.content;

import android.view.View;

import app.player.MediaSessionHelper;

public final class PlayPauseListener implements View.OnClickListener 
{
	public final TrackListController controller;

	public PlayPauseListener(final TrackListController controller) 
	{
		this.controller = controller;
	}

	@Override
	public final void onClick(final View v) 
	{
		final TrackListController contents = controller;
		MediaSessionHelper.player.setPlayWhenReady(!contents.player.isPlaying());
		contents.views.updatePlayPauseIcon(contents.player);

		contents.updateView();
	}
}
