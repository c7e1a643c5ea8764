/*
 * Stores one string under a key in the private preferences file z3; apply saves it to disk in the
 * background.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesWriter {

	public static void write(Context context,String key,String value){

		SharedPreferences preferences = context.getSharedPreferences("z3", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.apply();
	}

}
