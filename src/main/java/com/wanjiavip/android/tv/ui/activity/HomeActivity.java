package com.wanjiavip.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.backevent.MenuActivity;
import com.zhiyun4k.android.tv.R;

public class HomeActivity extends MenuActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        setContentView(title);
    }
}
