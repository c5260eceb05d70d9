// Stand-in for an obfuscated support-library helper that TaskRunner's kind 3 calls; it does nothing.
package android.support.v4.media;

public class a_2 {
    public static void D(Object o) {
    }
}
