package org.welverex.z3fm.content;

import android.view.View;

import playback.Player;

/**
 * Toggles play/pause on the shared player, then refreshes the button and the list animations.
 */
public final class PlayModeToggleListener implements View.OnClickListener 
{
	public final Contents controller;

	public PlayModeToggleListener(final Contents controller) 
	{
		this.controller = controller;
	}

	@Override
	public final void onClick(final View v) 
	{
		final Contents contents = controller;
		// The play state is read before the toggle, so the player is told the opposite of its
		// current state.
		Player.exoPlayer.S(!contents.player.isPlaying());
		contents.views.updatePlayButton(contents.player);
		contents.updateView();
	}
}
