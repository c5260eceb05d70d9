/*
 * refresh copies the shared static trackIds into a new set for this instance, so later changes to
 * either set stay separate.
 */
package tracks;

import java.util.HashSet;
import java.util.Set;

public final class TrackController {
    public static final Set<Integer> trackIds = new HashSet<>();
    public Set<Integer> tracks;

    public void refresh() {
        tracks = new HashSet<>(trackIds);
    }
}
