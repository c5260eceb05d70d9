/*
 * Shows whether danmu loading is on and forwards taps on that text to an ActionClickListener with
 * mode 10.
 */
package com.wanjiavip.android.tv.ui.activity;

import android.os.Bundle;

import app.backevent.MenuActivity;
import app.ui.listener.ActionClickListener;
import com.wanjiavip.android.tv.databinding.SettingDanmuBinding;
import com.zhiyun4k.android.tv.R;
import config.Config;

public class SettingDanmuActivity extends MenuActivity {
    /**
     * Public, so code that holds the activity can reach statusText.
     */
    public SettingDanmuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingDanmuBinding.inflate(getLayoutInflater());
        // Config.isDanmuOn is false when nothing is stored, so a fresh install shows the off text.
        binding.statusText.setText(Config.isDanmuOn() ? R.string.setting_on : R.string.setting_off);
        binding.statusText.setOnClickListener(new ActionClickListener(this, 10));
        setContentView(binding.statusText);
    }
}
