// Stand-in for media3's DASH media source: counts manifest loads.
package androidx.media3.exoplayer.dash;

public class DashMediaSource {
    public int manifestLoads;

    public void H() {
        manifestLoads++;
    }
}
