package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlParser {
    private static final Pattern LINK = Pattern.compile("(https?|rtmp|rtsp)://[^\\s\"'<>]+");

    // The first link in the text; the text itself when it holds none.
    public static String parse(String text) {
        Matcher matcher = LINK.matcher(text);
        return matcher.find() ? matcher.group() : text.trim();
    }
}
