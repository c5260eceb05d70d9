/*
 * Reads the danmu setting from DanmuPrefs, defaulting to off.
 */
package config;

import prefs.DanmuPrefs;

public final class Config {
    public static boolean isDanmuOn() {
        return DanmuPrefs.getBoolean("danmu_load", false);
    }
}
