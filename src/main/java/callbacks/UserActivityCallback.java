/*
 * Copies the shared UserActivity.code into the activity's title on the UI thread.
 */
package callbacks;

import com.wanjiavip.android.tv.ui.activity.UserActivity;

public final class UserActivityCallback implements Runnable {
    private final UserActivity activity;

    public UserActivityCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Read when run, on the calling thread, so the title shows the value current at that
        // moment.
        String text = String.valueOf(UserActivity.code);
        activity.runOnUiThread(() -> activity.setTitle(text));
    }
}
