/*
 * Null-tolerant wrapper over org.json's JSONObject: a null source becomes an empty object, so
 * chained getObject calls never yield null and missing paths read as fallbacks.
 */
package json;

import androidx.appcompat.widget.m_2;

import org.json.JSONObject;

public final class JsonObject {
    public final JSONObject json;

    public JsonObject(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public static m_2 builder() {
        return new m_2();
    }

    public JsonObject getObject(String key) {
        // A missing or non-object value gives an empty wrapper, e.g. getObject("a").getString("b",
        // "x") returns "x" when a is absent.
        return new JsonObject(json.optJSONObject(key));
    }

    public String getString(String key, String fallback) {
        return json.optString(key, fallback);
    }
}
