/*
 * Keeps player state as plain public fields, plus a TrackParameters value that is swapped whole
 * through setTrackParameters. The methods support this edit cycle: getTrackParameters, buildUpon
 * for an independent copy, the setters, build, then setTrackParameters. build returns the same
 * object, so only buildUpon keeps the live parameters apart from the edits.
 */
package media;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PlaybackPlayer {
    /**
     * isCommandAvailable is a plain membership test on this set; no code in this class adds to it.
     */
    public final Set<Integer> commands = new HashSet<>();
    public boolean playWhenReady;
    /**
     * Starts at state 1 and speed 1.0; no code in this class changes either value.
     */
    public int playbackState = 1;
    public float speed = 1f;
    private TrackParameters trackParameters = new TrackParameters();

    public boolean isCommandAvailable(int command) {
        return commands.contains(command);
    }

    public TrackParameters getTrackParameters() {
        return trackParameters;
    }

    public void setTrackParameters(TrackParameters parameters) {
        trackParameters = parameters;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    // Overrides: tracks picked by hand, type to index.
    public static final class TrackParameters {
        public int trackType, selectionFlags;
        public final Map<Integer, Integer> overrides = new HashMap<>();

        // A copy to change; build() hands it back.
        public TrackParameters buildUpon() {
            // The overrides are copied entry by entry into the copy's own map, so later edits to
            // the copy leave this instance untouched.
            TrackParameters copy = new TrackParameters().setTrackType(trackType).setSelectionFlags(selectionFlags);
            copy.overrides.putAll(overrides);
            return copy;
        }

        public TrackParameters setTrackType(int trackType) {
            this.trackType = trackType;
            return this;
        }

        public TrackParameters setSelectionFlags(int selectionFlags) {
            this.selectionFlags = selectionFlags;
            return this;
        }

        /**
         * Clears this instance's own map; call it on a buildUpon copy so the live parameters keep
         * their overrides.
         */
        public TrackParameters clearOverrides() {
            overrides.clear();
            return this;
        }

        public TrackParameters build() {
            return this;
        }
    }
}
