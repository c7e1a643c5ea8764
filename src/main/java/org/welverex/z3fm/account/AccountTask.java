package org.welverex.z3fm.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.z2fm.app.R;

import java.util.ArrayList;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.content.DialogDismissListener;
import org.welverex.z3fm.standart.DialogUtils;
import org.welverex.z3fm.standart.JsonUtils;
import org.welverex.z3fm.standart.SessionStore;
import org.welverex.z3fm.standart.TextUtils2;

import app.storage.PreferencesWriter;

/**
 * A POST to one of the site's account pages with the session cookies and the user agent, in the
 * background. Its JSON answer goes to onAnswer, or its "error" to a message; no answer at all
 * shows the connection error.
 */
class AccountTask extends AsyncTask<String, Void, LinkedTreeMap> {

    public final Context context;
    public final String path;
    public final String[] data;

    /**
     * data holds name, value pairs in order. Subclasses read values by index, so that order is
     * part of their contract.
     */
    AccountTask(Context context, String path, String... data) {
        this.context = context;
        this.path = path;
        this.data = data;
    }

    /**
     * Runs off the UI thread, so it touches no views. It does write the shared cookie map.
     */
    @Override
    public final LinkedTreeMap doInBackground(String... unused) {
        try {
            // path follows "user/", e.g. "playlist/add" makes the URL end in "user/playlist/add".
            Connection request = Jsoup.connect("https://z3.fm/user/" + path);
            request.cookies(SessionStore.cookies);
            request.userAgent(SessionStore.userAgent());
            request.header("X-Requested-With", "XMLHttpRequest");
            // The answer is JSON, which Jsoup refuses to read as a body without this.
            request.ignoreContentType(true);
            // Error statuses still return their body, so a JSON "error" from the site reaches
            // onPostExecute instead of becoming an exception.
            request.ignoreHttpErrors(true);
            request.method(Connection.Method.POST);
            request.data(data);
            Connection.Response response = request.execute();
            // Cookies from every answer, error or not, are merged into the shared store before the
            // body is parsed.
            SessionStore.cookies.putAll(response.cookies());
            // A body that is not a JSON object throws on the cast, is caught below, and also
            // yields null.
            return (LinkedTreeMap) JsonUtils.fromJson(null, response.body());
        } catch (Exception e) {
            Log.e("Z3FM_" + getClass().getSimpleName(), e.toString());
            return null;
        }
    }

    @Override
    public final void onPostExecute(LinkedTreeMap answer) {
        // null is the only failure signal. "error" is checked before onAnswer, so subclasses only
        // ever see answers without that key.
        if (answer == null) {
            DialogUtils.showMessageDialog(context, context.getString(R.string.error_on_connect));
        } else if (answer.containsKey("error")) {
            DialogUtils.showMessageDialog(context, String.valueOf(answer.get("error")));
        } else {
            onAnswer(answer);
        }
    }

    /**
     * Shows the answer's message.
     */
    void onAnswer(LinkedTreeMap answer) {
        // Used by the tasks that do not override it, such as password reset and playlist delete. A
        // missing message shows "null".
        DialogUtils.showMessageDialog(context, String.valueOf(answer.get("message")));
    }

    /**
     * Keeps the account for the next start and shows it as signed in.
     */
    final void signIn(String email, String password, LinkedTreeMap answer) {
        // The e-mail and password are written under "account" so that the next start can sign in
        // again with AccountLoginTask.
        LinkedTreeMap<String, String> account = new LinkedTreeMap<>();
        account.put("email", email);
        account.put("password", password);
        PreferencesWriter.write(context, "account", JsonUtils.toJson(null, account));
        // The whole answer becomes the signed-in account data. LogoutTask sets it back to null.
        MainActivity.accountData = answer;
    }

    /**
     * The answer's playlists in a dialog. A tap on a playlist adds the given track to it; with no
     * track it removes the playing one from it.
     */
    final void showPlaylists(LinkedTreeMap answer, LinkedTreeMap track) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        TextUtils2.setText((TextView) view.findViewById(R.id.text), context.getString(R.string.playlists));
        ListView list = new ListView(context);
        // PlaylistAdapter is an inner class of the shared MainActivity.playerController, so the
        // dialog rows are bound to that controller.
        list.setAdapter(MainActivity.playerController.new PlaylistAdapter((ArrayList<LinkedTreeMap>) answer.get("playlists"), track));
        ((LinearLayout) view.findViewById(R.id.container)).addView(list, 1);
        AlertDialog dialog = DialogUtils.createDialog(context, view);
        view.findViewById(R.id.ok).setOnClickListener(new DialogDismissListener(dialog, 2));
        dialog.show();
    }
}
