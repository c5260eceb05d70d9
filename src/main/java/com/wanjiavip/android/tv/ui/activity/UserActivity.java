/*
 * A screen whose static code is shared app-wide and read by UserActivityCallback.
 */
package com.wanjiavip.android.tv.ui.activity;

import app.backevent.MenuActivity;

public class UserActivity extends MenuActivity {
    public static int code;
}
