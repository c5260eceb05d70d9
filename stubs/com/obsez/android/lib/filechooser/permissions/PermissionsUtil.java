// Stand-in for the file chooser's permission helper: listeners by request code.
package com.obsez.android.lib.filechooser.permissions;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PermissionsUtil {
    public interface Listener {
        void onPermissionGranted(String[] granted);
    }

    public static final Map<Integer, Listener> listeners = new HashMap<>();
    public static final Random random = new Random();
}
