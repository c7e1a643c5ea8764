package org.welverex.z3fm.content;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Anonymous Gson type token that captures List<String> so the generic element type survives
 * erasure when deserializing.
 */
class Contents$3
extends TypeToken<List<String>> {
    public Contents$3() {
    }
}
