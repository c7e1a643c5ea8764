package org.welverex.z3fm.content;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token that captures List<String> so the generic element type survives
 * erasure when deserializing.
 */
class StringListTypeToken
extends TypeToken<List<String>> {
    /**
     * Must be instantiated; getType() then returns the captured List<String> type.
     */
    public StringListTypeToken() {
    }
}
