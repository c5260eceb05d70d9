/*
 * String reads and key removal on the private "cache" preferences file of App.instance. A removal
 * is applied in the background but is visible to later reads at once.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.wanjiavip.android.tv.App;

public final class Cache {
    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String fallback) {
        return prefs().getString(key, fallback);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
