/*
 * Runs one of two actions from an item's JSON map and then cancels the dialog it came from. Each
 * constructor fixes kind, so the constructor chosen at creation decides whether target is a
 * TrackListController or a Context.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;


import org.welverex.z3fm.standart.DialogUtils;

/**
 * Click handler for two dialog buttons: kind 0 opens the artist's tracks, kind 1 passes the item's
 * url to the browser.
 */
public final class DialogClickListener
implements View.OnClickListener {
    /**
     * 0 or 1 as set by the constructor; any value but 0 takes the browser branch.
     */
    public final int kind;
    public final AlertDialog dialog;
    public final Object target;
    public final LinkedTreeMap params;

    /**
     * Kind 0: open the artist named in the map.
     */
    public DialogClickListener(TrackListController trackListController, LinkedTreeMap jsonMap, AlertDialog alertDialog) {
        this.kind = 0;
        this.target = trackListController;
        this.params = jsonMap;
        this.dialog = alertDialog;
    }

    /**
     * Kind 1: view the map's url.
     */
    public DialogClickListener(LinkedTreeMap jsonMap, Context context, AlertDialog alertDialog) {
        this.kind = 1;
        this.params = jsonMap;
        this.target = context;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TrackListController trackListController = (TrackListController)this.target;
                LinkedTreeMap jsonMap = this.params;
                AlertDialog alertDialog = this.dialog;
                trackListController.sourceType = ContentType.ARTIST;
                // A missing artist_id becomes the text "null" through String.valueOf.
                trackListController.searchQuery = String.valueOf(jsonMap.get("artist_id"));
                trackListController.new LoadTask(false).execute(new String[0]);
                alertDialog.cancel();
                return;
            }
            default: {
                LinkedTreeMap jsonMap = this.params;
                Context context = (Context)this.target;
                AlertDialog alertDialog = this.dialog;
                ArrayList<AlertDialog> openDialogs = DialogUtils.openDialogs;
                // The url is parsed as given; if startActivity throws, the cancel below is not
                // reached and the dialog stays open.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(jsonMap.get("url")))));

                alertDialog.cancel();
                return;
            }
        }
    }
}
