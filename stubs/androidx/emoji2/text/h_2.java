// Stand-in for emoji2's metadata repo: a typeface and its emoji metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class h_2 {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public h_2(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
