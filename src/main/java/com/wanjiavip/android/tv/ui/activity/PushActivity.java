/*
 * Shows one paste button whose clicks go to a ButtonClickListener with mode 5.
 */
package com.wanjiavip.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import app.backevent.MenuActivity;
import app.ui.listener.ButtonClickListener;

/** Plays a link pasted from the clipboard. */
public class PushActivity extends MenuActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button paste = new Button(this);
        paste.setText("粘贴");
        // The listener receives this activity together with the mode number.
        paste.setOnClickListener(new ButtonClickListener(this, 5));
        setContentView(paste);
    }
}
