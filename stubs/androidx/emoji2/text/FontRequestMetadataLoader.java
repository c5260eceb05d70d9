// Stand-in for emoji2's font-request metadata loader and its font provider (which holds the font).
package androidx.emoji2.text;

import android.content.Context;

import font.FontResult;

public class FontRequestMetadataLoader {
    public final Context context;
    public final FontProviderHelper fontProviderHelper;
    public final Object lock = new Object();
    public MetadataRepoLoaderCallback callback;
    public int fetches;

    public FontRequestMetadataLoader(Context context, FontProviderHelper fontProviderHelper) {
        this.context = context;
        this.fontProviderHelper = fontProviderHelper;
    }

    public FontResult retrieveFontInfo() {
        fetches++;
        // Returns the held font; emoji2 instead fetches from the provider, throwing on failure.
        return fontProviderHelper.font;
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }

    public static class FontProviderHelper {
        public FontResult font;
    }
}
