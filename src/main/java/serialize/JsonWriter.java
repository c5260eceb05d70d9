/*
 * Serializes a value through JSONObject.wrap, so maps, collections and beans become JSON text.
 */
package serialize;

import org.json.JSONObject;

public final class JsonWriter {
    public static String toJson(Object value) {
        return String.valueOf(JSONObject.wrap(value));
    }
}
