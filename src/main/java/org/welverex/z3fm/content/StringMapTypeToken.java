/*
 * Gson type token keeping the Map<String, String> generic types through erasure.
 */
package org.welverex.z3fm.content;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken
extends TypeToken<Map<String, String>> {
    public StringMapTypeToken() {
    }
}
