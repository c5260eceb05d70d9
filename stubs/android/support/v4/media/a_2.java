// Stand-in for the support library's string-building helpers.
package android.support.v4.media;

public class a_2 {
    public static StringBuilder z(String s) {
        return new StringBuilder(s);
    }

    public static String v(String a, String b) {
        return a + b;
    }

    public static String w(String a, String b, String c) {
        return a + b + c;
    }

    public static void D(Object o) {
    }
}
