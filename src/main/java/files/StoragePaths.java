package files;

import android.content.Context;
import android.os.Environment;

public final class StoragePaths {
    public static String getRootPath(Context context, boolean removable) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
