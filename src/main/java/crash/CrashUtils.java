/*
 * Turns an uncaught exception into a crash screen and restarts the app from it. install registers
 * a process-wide handler that starts CrashActivity with two intent extras: the stack trace text
 * and a CrashInfo naming HomeActivity as the restart target. The crash screen reads them back with
 * getErrorDetails and getCrashInfo, and handle starts the restart target.
 */
package crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.wanjiavip.android.tv.ui.activity.CrashActivity;
import com.wanjiavip.android.tv.ui.activity.HomeActivity;

import report.CrashInfo;

public final class CrashUtils {
    private static final String STACK_TRACE = "stack_trace", CRASH_INFO = "crash_info";

    // An uncaught exception opens the crash screen, which can restart the app at its launcher screen.
    public static void install(Context context) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            CrashInfo info = new CrashInfo();
            info.restartActivity = HomeActivity.class;
            // FLAG_ACTIVITY_NEW_TASK is needed because context may be the Application rather than
            // an activity.
            context.startActivity(new Intent(context, CrashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(STACK_TRACE, Log.getStackTraceString(error)).putExtra(CRASH_INFO, info));
        });
    }

    public static String getErrorDetails(Context context, Intent intent) {
        // Yields a package line, a device model line, a blank line and then the trace; a missing
        // trace extra prints null.
        return "App: " + context.getPackageName() + "\nDevice: " + Build.MODEL + "\n\n" + intent.getStringExtra(STACK_TRACE);
    }

    public static CrashInfo getCrashInfo(Intent intent) {
        return (CrashInfo) intent.getSerializableExtra(CRASH_INFO);
    }

    public static void handle(Activity activity, CrashInfo info) {
        activity.startActivity(new Intent(activity, info.restartActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
