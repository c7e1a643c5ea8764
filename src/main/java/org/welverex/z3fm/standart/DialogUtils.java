/*
 * Builds dialogs from inflated layouts; each one goes through createDialog, which places it at the
 * bottom with a transparent window and appends it to openDialogs. The same step animates a
 * container's height between zero on cancel and wrap-content on show. showAskDialog and
 * showMessageDialog fill the text, wire the buttons and show the dialog at once. createInputDialog
 * returns an InputDialog holder without showing it, so the caller attaches listeners and shows it.
 */
package org.welverex.z3fm.standart;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.z2fm.app.R;

import org.welverex.z3fm.content.DialogDismissListener;
import org.welverex.z3fm.content.EmailDialogClickListener;
import org.welverex.z3fm.content.PlaylistDialogClickListener;

import java.util.ArrayList;

public final class DialogUtils {

    /**
     * Holds the views of an input dialog so the caller can read the text and attach button
     * listeners.
     */
    public final static class InputDialog{
        public EditText input;
        public TextView head;
        public Button cancelButton;
        public Button okButton;
        public AlertDialog dialog;
    }

    /**
     * Every dialog built by createDialog is appended here, whether or not it is ever shown.
     */
    public final static ArrayList<AlertDialog> openDialogs = new ArrayList<>();

    public static AlertDialog createDialog(Context context, View dialogView) {

        // create customDialogView for dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        // Each layout passed in must contain a LinearLayout with id container that has a layout
        // transition, or the cast or the transition call fails.
        final LinearLayout container = (LinearLayout)dialogView.findViewById(R.id.container);
        // One params object is shared by the show and cancel listeners, and both change its
        // height.
        LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams)container.getLayoutParams();
        // With CHANGING enabled, the height changes made on show and cancel are animated.
        container.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setOnShowListener(new ShowLayoutListener(containerParams, container));
        dialog.setOnCancelListener(new CancelLayoutListener(containerParams, container));

        openDialogs.add(dialog);
        return dialog;
    }

    //region Show Ask Dialog

    public static void showAskDialog(Context context, String text, View.OnClickListener onClickListener) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ask, null);

        Button okButton = dialogView.findViewById(R.id.ok);
        Button cancelButton = dialogView.findViewById(R.id.cancel);

        TextView textView = dialogView.findViewById(R.id.text);
        TextUtils2.setText(textView ,text);

        AlertDialog dialog = createDialog(context, dialogView);

        // The OK listener also receives the caller's onClickListener.
        cancelButton.setOnClickListener(new EmailDialogClickListener(dialog,2, null));
        okButton.setOnClickListener(new PlaylistDialogClickListener(dialog, onClickListener));

        dialog.show();

    }

    //endregion

    //region Show Input Dialog

    public static InputDialog createInputDialog(Context context, String headString, String hintString) {

        InputDialog inputDialog = new InputDialog();

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        inputDialog.input = dialogView.findViewById(R.id.text);
        inputDialog.head = dialogView.findViewById(R.id.head);
        inputDialog.okButton = dialogView.findViewById(R.id.ok);
        inputDialog.cancelButton = dialogView.findViewById(R.id.cancel);

        // A null hint keeps the layout's own hint, and a null head hides the head view instead of
        // showing empty text.
        if(hintString != null)
            inputDialog.input.setHint(hintString);
        if(headString != null){

            TextUtils2.setText(inputDialog.head, headString);
        }else
            inputDialog.head.setVisibility(View.GONE);

        // The dialog is not shown here; the caller wires okButton and cancelButton and then calls
        // dialog.show.
        inputDialog.dialog = createDialog(context, dialogView);

        return inputDialog;

    }

    //endregion

    //region Show Message Dialog

    public static void showMessageDialog(Context context, String text) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);

        TextView textView = dialogView.findViewById(R.id.text);
        Button okButton = dialogView.findViewById(R.id.ok);

        TextUtils2.setText(textView,text);

        AlertDialog dialog = createDialog(context, dialogView);

        // OK is the only button, and the back key also cancels because createDialog makes the
        // dialog cancelable.
        okButton.setOnClickListener(new DialogDismissListener(dialog,2));

        dialog.show();

    }

    //endregion

}
