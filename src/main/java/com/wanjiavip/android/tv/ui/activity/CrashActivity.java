/*
 * Shows a single restart button whose clicks go to a ButtonClickListener with mode 4.
 */
package com.wanjiavip.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import app.backevent.MenuActivity;
import app.ui.listener.ButtonClickListener;

/** The app's crash screen: its button restarts the app. */
public class CrashActivity extends MenuActivity {
    /**
     * Created in onCreate, so setCrashMode must not run before onCreate.
     */
    private Button restart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restart = new Button(this);
        restart.setText("重启");
        restart.setOnClickListener(new ButtonClickListener(this, 4));
        setContentView(restart);
    }

    // Mode 0 lets the button restart the app, mode 1 (restarting) disables it.
    public void setCrashMode(int mode) {
        // Any mode other than 0 disables the button.
        restart.setEnabled(mode == 0);
    }
}
