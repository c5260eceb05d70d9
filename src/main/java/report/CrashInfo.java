/*
 * Serializable holder for an Activity class reference; a Class object serializes by its name.
 */
package report;

import android.app.Activity;

import java.io.Serializable;

public final class CrashInfo implements Serializable {
    public Class<? extends Activity> restartActivity;
}
