/*
 * reload copies the shared static headers into this loader's own map, so later edits to one map do
 * not reach the other.
 */
package source;

import java.util.HashMap;
import java.util.Map;

public final class MediaLoader {
    public static final Map<String, String> headers = new HashMap<>();
    public Map<String, String> requestHeaders;

    public void reload() {
        requestHeaders = new HashMap<>(headers);
    }
}
