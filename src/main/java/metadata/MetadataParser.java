/*
 * Walks a font's table directory to find one table, then that table's data-map records to find one
 * entry, and returns a slice holding only that entry's bytes.
 */
package metadata;

import java.nio.ByteBuffer;

// Finds the emoji metadata of a font: the "Emji" entry of its "meta" table.
public final class MetadataParser {
    public static ByteBuffer parse(ByteBuffer font) {
        // duplicate shares the bytes but has its own position and limit, so the caller's buffer is
        // not moved.
        ByteBuffer b = font.duplicate();
        for (int t = 12; t < 12 + 16 * b.getShort(4); t += 16) {
            if (b.getInt(t) != 0x6d657461) continue;
            int meta = b.getInt(t + 8);
            // Entry offsets are relative to the table start, which is why the position adds meta.
            for (int m = meta + 16; m < meta + 16 + 12 * b.getInt(meta + 12); m += 12) {
                if (b.getInt(m) != 0x456d6a69) continue;
                b.position(meta + b.getInt(m + 4));
                b.limit(b.position() + b.getInt(m + 8));
                return b.slice();
            }
        }
        throw new IllegalStateException("No emoji metadata");
    }
}
