/*
 * Builds a styled Typeface from the first FontResult's Uri path, read as a local file, and returns
 * null when that path is not an existing regular file.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

import font.FontResult;

public final class TypefaceBuilder {
    public static final TypefaceBuilder INSTANCE = new TypefaceBuilder();

    public Typeface create(Context context, FontResult[] fonts, int style) {
        File file = new File(fonts[0].uri.getPath());
        return file.isFile() ? Typeface.create(Typeface.createFromFile(file), style) : null;
    }
}
