/*
 * Holds the controller, the track and the open storage menu dialog for one delete action. A click
 * asks for confirmation, and the ConfirmDeleteListener given this object reads these fields to
 * delete the file and update the list.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;
import com.z2fm.app.R;

import org.welverex.z3fm.standart.DialogUtils;

public final class DeleteTrackListener implements View.OnClickListener
{
	public final TrackListController controller;
	public final LinkedTreeMap track;
	public final AlertDialog dialog;

	public DeleteTrackListener(final TrackListController controller,
 final LinkedTreeMap track, final AlertDialog dialog) 
	{
		this.controller = controller;
		this.track = track;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) 
	{
		final Context context = controller.context;
		DialogUtils.showAskDialog(context, context.getString(R.string.delete_track), new ConfirmDeleteListener(this));
	}
}
