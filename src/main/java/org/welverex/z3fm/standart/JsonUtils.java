/*
 * Gson wrappers that return fallback values instead of throwing: an empty list from fromJsonList,
 * and null from fromJson and toJson. Without a class, fromJson yields a LinkedTreeMap, and toJson
 * uses the object's runtime class and writes null as the JSON null literal.
 */
package org.welverex.z3fm.standart;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.internal.LinkedTreeMap;

public final class JsonUtils {
    public JsonUtils() {
    }

    public static ArrayList fromJsonList(String json) {

        try {
            // используем TypeToken
            return new Gson().fromJson(json, new ObjectListTypeToken().getType());
        }catch (Exception e){
            return new ArrayList<>();
        }

    }

    public static Object fromJson(Class cls, String json) {

        try {

            if (cls != null)

                return new Gson().fromJson(json, cls);

            else
                return new Gson().fromJson(json, LinkedTreeMap.class);


        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Class cls, Object obj) {

        try {

            if (cls != null)

                return new Gson().toJson(obj, cls);
            else {
                Gson gson = new Gson();
                String json;
                if (obj == null) {
                    // null is written as a JSON null literal
                    StringWriter writer = new StringWriter();
                    try {
                        gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                    json = writer.toString();
                } else {
                    // The runtime class is used, so the fields of subclasses are written too.
                    json = gson.toJson(obj, obj.getClass());
                }
                return json;
            }

        } catch (Exception e) {
            return null;
        }
    }
}
