/*
 * Reads a font's whole content into a heap ByteBuffer positioned at zero. Any IOException yields
 * null, so callers must check for it.
 */
package typeface;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FontFiles {
    public static ByteBuffer read(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return ByteBuffer.wrap(in.readAllBytes());
        } catch (IOException e) {
            return null;
        }
    }
}
