/*
 * Two helpers: a null check that throws, and a random string built from a given alphabet.
 */
package common;

import java.util.concurrent.ThreadLocalRandom;

public final class Strings {
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static String randomString(int length, String alphabet) {
        char[] s = new char[length];
        // Each char is drawn uniformly, so length 3 with alphabet "ab" may give "aba". An empty
        // alphabet makes nextInt throw.
        for (int i = 0; i < length; i++) s[i] = alphabet.charAt(ThreadLocalRandom.current().nextInt(alphabet.length()));
        return new String(s);
    }
}
