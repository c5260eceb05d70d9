/*
 * Null and emptiness checks plus URL helpers; isNullOrEmptyObject treats an object with no keys as
 * empty. decodeUrl decodes as UTF-8, turning + into a space and %XX into characters, and throws
 * IllegalArgumentException on a malformed escape.
 */
package utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import json.JsonObject;

public final class UrlUtils {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmptyObject(JsonObject o) {
        return o == null || o.json.length() == 0;
    }

    public static URL stringToUrl(String url) throws MalformedURLException {
        return new URL(url);
    }

    public static String decodeUrl(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
