// Stand-in for Room's multi-instance invalidation client.
package androidx.room;

/**
 * Unlike Room's client, this stub keeps only the tracker and connects to no invalidation service.
 */
public class MultiInstanceInvalidationClient {
    public final InvalidationTracker invalidationTracker;
    public InvalidationTracker.Observer observer;

    public MultiInstanceInvalidationClient(InvalidationTracker invalidationTracker) {
        this.invalidationTracker = invalidationTracker;
    }
}
