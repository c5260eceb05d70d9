/*
 * Holds its own Trigger reference, fixed at construction and separate from PrimaryRelay's.
 */
package relay;

public final class SecondaryRelay {
    public final Trigger target;

    public SecondaryRelay(Trigger target) {
        this.target = target;
    }
}
