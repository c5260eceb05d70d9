/*
 * A FileFilter that accepts regular files whose lower-cased name ends with a dot followed by one
 * of the given extensions.
 */
package files;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public final class ExtensionFilter implements FileFilter {
    private final String[] extensions;

    public ExtensionFilter(String[] extensions) {
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            // Extensions must be lower case and given without the dot, since only the name is
            // lowered; e.g. "mp4" matches CLIP.MP4.
            if (file.isFile() && name.endsWith("." + extension)) return true;
        }
        return false;
    }
}
