/*
 * Holds a shared lock, a count starting at one, a closed flag and a recorded failure; onZero only
 * sets the flag.
 */
package sync;

public final class RefCounter {
    public final Object lock = new Object();
    public boolean closed;
    public long count = 1;
    public Throwable failure;

    public void onZero() {
        closed = true;
    }
}
