/*
 * Asks nothing further and deletes the local file named by the track's "url" through the
 * DeleteTrackListener it was built from. When the delete succeeds, it drops the track from the
 * player queue and playlist, refreshes the list and closes the menu dialog. A missing file or any
 * exception shows an error message instead.
 */
package org.welverex.z3fm.content;

import android.content.Context;
import android.view.View;

import androidx.media3.common.MediaItem;

import com.z2fm.app.R;

import java.io.File;

import org.welverex.z3fm.standart.DialogUtils;

public final class ConfirmDeleteListener implements View.OnClickListener
{
	public final DeleteTrackListener deleteListener;

	public ConfirmDeleteListener(final DeleteTrackListener deleteListener) 
	{
		this.deleteListener = deleteListener;
	}

	@Override
	public final void onClick(View v) 
	{
		final DeleteTrackListener listener = deleteListener;
		File file ;
		boolean isSuccess;
		try 
		{
			file = new File(String.valueOf(listener.track.get("url")));
			// A missing file counts as a failure, so the entry stays in the list and the error
			// dialog appears.
			if(file.exists())
			{
				isSuccess = file.delete();
			}
			else 
			{
				isSuccess = false;
			}
		}
		catch(final Exception e7) 
		{
			isSuccess = false;
		}

		if(isSuccess) 
		{
			listener.dialog.cancel();
			listener.controller.player.queue.remove(listener.track);
			listener.controller.player.playlist.remove(MediaItem.fromUri(String.valueOf(listener.track.get("url"))));

			listener.controller.updateView();
			listener.dialog.cancel();
		}
		else 
		{
			final Context context = listener.controller.context;
			DialogUtils.showMessageDialog(context, context.getString(R.string.error_on_delete));
		}
	}
}
