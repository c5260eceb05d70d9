/*
 * Builds a row of three buttons, each bound to a click listener with its own mode number, and
 * offers openPlayer to start the player screen.
 */
package com.wanjiavip.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.backevent.MenuActivity;
import app.ui.listener.ActionClickListener;
import app.ui.listener.ButtonClickListener;

public class ServiceActivity extends MenuActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LinearLayout defaults to horizontal orientation, so the buttons sit side by side.
        LinearLayout root = new LinearLayout(this);
        root.addView(button("打开", new ButtonClickListener(this, 6)));
        root.addView(button("播放", new ActionClickListener(this, 7)));
        root.addView(button("粘贴", new ActionClickListener(this, 9)));
        setContentView(root);
    }

    private Button button(String text, android.view.View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public static void openPlayer(Activity activity) {
        // No url extra is added, so VideoActivity's link text comes out empty.
        activity.startActivity(new Intent(activity, VideoActivity.class));
    }
}
