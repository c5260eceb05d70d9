// Stand-in for a media3 RTSP internal: counts its calls.
package androidx.media3.exoplayer.rtsp;

public class f_2 {
    public int calls;

    public static void e(f_2 target) {
        target.calls++;
    }
}
