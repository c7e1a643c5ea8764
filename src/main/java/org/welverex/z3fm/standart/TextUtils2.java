package org.welverex.z3fm.standart;

import android.widget.TextView;

public final class TextUtils2 {

    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

}
