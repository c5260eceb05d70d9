/*
 * Runs the wrapped Runnable synchronously each time trigger is called.
 */
package relay;

public final class Trigger {
    private final Runnable action;

    public Trigger(Runnable action) {
        this.action = action;
    }

    public void trigger() {
        action.run();
    }
}
