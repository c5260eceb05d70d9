/*
 * Boolean settings kept in the private "danmu" preferences file of App.instance, which must
 * already be set. apply writes in the background, but later reads in the same process see the
 * value at once.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.wanjiavip.android.tv.App;

public final class DanmuPrefs {
    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("danmu", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return prefs().getBoolean(key, fallback);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
