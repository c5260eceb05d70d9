// Stand-in for Room's invalidation tracker: observers, table counts, syncs.
package androidx.room;

import java.util.HashMap;

public class InvalidationTracker {
    public final HashMap<Observer, ObserverWrapper> observerMap = new HashMap<>();
    public final ObservedTableTracker observedTableTracker = new ObservedTableTracker();
    public int syncs;

    public void syncTriggers() {
        // Only counts; Room's version rewrites database triggers for the observed tables.
        syncs++;
    }

    public static class ObservedTableTracker {
        public long[] tableObservers;
        public boolean needsSync;
    }

    public static class Observer {
    }

    public static class ObserverWrapper {
        public final int[] tableIds;

        public ObserverWrapper(int[] tableIds) {
            this.tableIds = tableIds;
        }
    }
}
