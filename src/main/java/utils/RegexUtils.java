/*
 * Compiles the pattern on every call and returns group 1 of the first match anywhere in the input;
 * no match becomes an ExtractionException that names the pattern.
 */
package utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import exceptions.ExtractionException;

public final class RegexUtils {
    public static String matchGroup(String pattern, String input) throws ExtractionException {
        Matcher m = Pattern.compile(pattern).matcher(input);
        if (!m.find()) throw new ExtractionException("No match for " + pattern);
        return m.group(1);
    }
}
