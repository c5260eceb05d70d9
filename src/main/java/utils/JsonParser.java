/*
 * Parses text as a JSON object into the null-tolerant wrapper, throwing JSONException for invalid
 * or non-object text.
 */
package utils;

import json.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
    public static JsonObject parse(String text) throws JSONException {
        return new JsonObject(new JSONObject(text));
    }
}
