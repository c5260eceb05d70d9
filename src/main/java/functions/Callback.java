/*
 * Wraps a Runnable so that invoke runs it synchronously on the caller's thread.
 */
package functions;

public final class Callback {
    private final Runnable action;

    public Callback(Runnable action) {
        this.action = action;
    }

    public void invoke() {
        action.run();
    }
}
