/*
 * Resolves locations on the primary external storage. getRootPath returns that root path whatever
 * its arguments are, and getDownloadFile places a name directly in the public Downloads directory
 * without creating it.
 */
package files;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StoragePaths {
    public static String getRootPath(Context context, boolean removable) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static File getDownloadFile(String name) {
        return new File(getDownloadDir(), name);
    }

    public static File getDownloadDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }
}
