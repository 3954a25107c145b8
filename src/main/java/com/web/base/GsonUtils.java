package com.web.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {
    /** Returns null when the text is not JSON of that class. */
    public static <T> T getObjFromJSON(String json, Class<T> type) {
        try {
            // Gson gives null for null text as well, so callers must check for null either way.
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            // Malformed JSON, or JSON whose shape does not fit the class, lands here.
            return null;
        }
    }
}
