/*
 * Activity subclass with a mode constant; loading the class creates a Handler whose callback
 * throws on every message.
 */
package org.welverex.z3fm.standart;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class ADSHuawei extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    static {
        new Handler(msg -> {
            throw null;
        });
    }

}
