/*
 * Parses text in two steps. It first builds a JSON tree to screen out input that is not an object
 * or array, then maps the tree into the requested class with one shared Gson instance.
 */
package com.lorravex.anxinb.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Gson conversion. fromJson gives null for text that is not a JSON object or array (null, blank,
 * or a plain word such as "httpRequestMulitple"); JSON that does not fit the class throws Gson's
 * JsonSyntaxException.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        JsonElement element;
        try {
            element = JsonParser.parseString(json);
        } catch (JsonParseException e) {
            return null;
        }
        // A bare number, boolean, string or JSON null parses as a tree but is turned away here;
        // for example, the text 42 or true gives null.
        if (!element.isJsonObject() && !element.isJsonArray()) {
            return null;
        }
        return GSON.fromJson(element, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
