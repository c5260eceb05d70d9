/*
 * A dialog button listener that builds the crash details with CrashUtils from the activity's
 * launching intent and places them on the system clipboard as plain text with a fixed label.
 */
package errors;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import crash.CrashUtils;

/** Copies the error details of the crash screen to the clipboard. */
public final class ErrorDetailsListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ErrorDetailsListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent is read at click time, not at construction, and the index of the clicked
        // button is not consulted.
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("Error details",
                CrashUtils.getErrorDetails(activity, activity.getIntent())));
    }
}
