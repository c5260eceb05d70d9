/*
 * Appends tracked event names, in order, to an unsynchronized list.
 */
package tracking;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    public final List<String> events = new ArrayList<>();

    public void track(String event) {
        events.add(event);
    }
}
