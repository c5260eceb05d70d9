/*
 * Returns a fixed file path in the app's internal files directory, apart from any external
 * storage.
 */
package util;

import java.io.File;

import com.wanjiavip.android.tv.App;

public final class TbsFiles {
    // Where the X5 engine's apk is downloaded to.
    public static File getFile() {
        return new File(App.instance.getFilesDir(), "x5.tbs.apk");
    }
}
