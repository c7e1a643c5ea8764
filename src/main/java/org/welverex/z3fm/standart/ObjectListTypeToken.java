/*
 * The subclass form lets Gson read List<Object> as the target type in JsonUtils.fromJsonList.
 */
package org.welverex.z3fm.standart;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListTypeToken extends TypeToken<List<Object>> {
    public ObjectListTypeToken() {
    }
}
