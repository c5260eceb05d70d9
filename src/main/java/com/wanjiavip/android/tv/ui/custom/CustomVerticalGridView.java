/*
 * A plain RecyclerView subclass with only the constructor that layout inflation calls; it adds no
 * grid behavior.
 */
package com.wanjiavip.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomVerticalGridView extends RecyclerView {
    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
