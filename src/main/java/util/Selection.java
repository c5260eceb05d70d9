/*
 * Keeps a process-wide selected index in a static field; index reads it without synchronization.
 */
package util;

public final class Selection {
    public static int selected;

    public static int index() {
        return selected;
    }
}
