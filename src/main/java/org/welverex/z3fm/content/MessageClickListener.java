/*
 * Shows the stored message in a new scrollable dialog each time it is clicked, built on
 * MainActivity.currentContext rather than the clicked view's context, with its OK button wired to
 * cancel the dialog.
 */
package org.welverex.z3fm.content;

import android.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.z2fm.app.R;

import java.util.ArrayList;

import org.welverex.z3fm.MainActivity;
import org.welverex.z3fm.standart.DialogUtils;
import org.welverex.z3fm.standart.TextUtils2;


public final class MessageClickListener
implements View.OnClickListener {
    /**
     * Text shown as the dialog body, fixed when the listener is built.
     */
    public final String message;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = MainActivity.currentContext;
        ArrayList<AlertDialog> openDialogs = DialogUtils.openDialogs;
        View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_message, null);
        TextView textView = (TextView)dialogView.findViewById(R.id.text);
        View okButton = (Button)dialogView.findViewById(R.id.ok);
        textView.setTextSize(2, 14.0f);
        textView.setGravity(8388611);
        // A scrolling movement method lets a message longer than the view be scrolled inside the
        // TextView.
        textView.setMovementMethod(new ScrollingMovementMethod());
        TextUtils2.setText(textView, this.message);
        AlertDialog alertDialog = DialogUtils.createDialog(mainActivity, dialogView);
        // DialogDismissListener kind 2 just cancels this dialog.
        okButton.setOnClickListener(new DialogDismissListener(alertDialog, 2));

        alertDialog.show();
    }

    public MessageClickListener(String string) {
        this.message = string;
    }
}
