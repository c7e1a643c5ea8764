package init;

import android.content.Context;

import java.util.HashMap;

import org.welverex.z3fm.standart.JsonUtils;
import org.welverex.z3fm.standart.SessionStore;

/**
 * Restores the site's session cookies that the list loads saved under "cookies".
 */
public final class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();

    public void init(Context context) {
        String saved = context.getSharedPreferences("z3", Context.MODE_PRIVATE).getString("cookies", null);
        // When fromJson yields null, the existing SessionStore.cookies is kept unchanged.
        HashMap<String, String> cookies = (HashMap<String, String>) JsonUtils.fromJson(HashMap.class, saved);
        if (cookies != null) {
            // The parsed map replaces the store's map; it is not merged into it.
            SessionStore.cookies = cookies;
        }
    }
}
