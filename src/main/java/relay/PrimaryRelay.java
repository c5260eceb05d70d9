/*
 * Holds the Trigger this relay points at, fixed at construction.
 */
package relay;

public final class PrimaryRelay {
    public final Trigger target;

    public PrimaryRelay(Trigger target) {
        this.target = target;
    }
}
