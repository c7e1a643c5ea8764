package org.welverex.z3fm.content;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token capturing Map<String, String>, so values deserialize as strings rather than
 * generic objects.
 */
class Contents$GetList$1
extends TypeToken<Map<String, String>> {
    public Contents$GetList$1() {
    }
}
