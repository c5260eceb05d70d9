// Stand-in for the app's file helpers that were shrunk into glide's package: the download folder.
package com.bumptech.glide;

import android.os.Environment;

import java.io.File;

public class f_2 {
    public static File b(String name) {
        return new File(z(), name);
    }

    public static File z() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }
}
