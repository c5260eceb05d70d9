/*
 * Shows a short toast using the application instance as context; call it from a thread that has a
 * looper.
 */
package util;

import android.widget.Toast;

import com.wanjiavip.android.tv.App;

public final class ToastUtils {
    public static void showToast(String text) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }
}
