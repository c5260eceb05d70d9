/*
 * A screen that carries one pending flag, which is false until set.
 */
package com.wanjiavip.android.tv.ui.activity;

import app.backevent.MenuActivity;

public class VodActivity extends MenuActivity {
    public boolean pending;
}
