// Stand-in for the file chooser's permission helper: listeners by request code.
package com.obsez.android.lib.filechooser.permissions;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class a_2 {
    public interface Listener {
        void a(String[] granted);
    }

    public static final Map<Integer, Listener> a = new HashMap<>();
    public static final Random b = new Random();
}
