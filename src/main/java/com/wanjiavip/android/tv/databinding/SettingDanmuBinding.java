/*
 * Inflates the danmu setting layout, whose root view is itself the status text.
 */
package com.wanjiavip.android.tv.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.zhiyun4k.android.tv.R;

public final class SettingDanmuBinding {
    public final TextView statusText;

    private SettingDanmuBinding(TextView statusText) {
        this.statusText = statusText;
    }

    public static SettingDanmuBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root view to be a TextView.
        return new SettingDanmuBinding((TextView) inflater.inflate(R.layout.activity_setting_danmu, null));
    }
}
