/*
 * Opens the live screen from any Context.
 */
package com.wanjiavip.android.tv.ui.activity;

import android.content.Context;
import android.content.Intent;

import app.backevent.MenuActivity;

public class LiveActivity extends MenuActivity {
    public static void start(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the Application,
        // start it.
        context.startActivity(new Intent(context, LiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
