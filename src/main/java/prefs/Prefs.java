/*
 * Writes one value to the default shared preferences. Booleans stay booleans; anything else is
 * stored as its String.valueOf form, e.g. 5 becomes "5" and null becomes "null".
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.wanjiavip.android.tv.App;

public final class Prefs {
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.instance).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }
}
