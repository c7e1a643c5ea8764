package org.welverex.z3fm.standart;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public final class TextUtils2 {

    /**
     * Shows the text as HTML: the site's descriptions (TrackInfoTask keeps show_desc's html())
     * and messages come with their markup.
     */
    public static void setText(TextView textView, String text) {
        // Html.fromHtml(String) is deprecated from API 24 (N). FROM_HTML_MODE_LEGACY keeps the
        // same rendering on newer versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

}
