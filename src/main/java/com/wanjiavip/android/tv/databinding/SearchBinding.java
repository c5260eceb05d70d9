/*
 * Inflates the search layout and holds its input field, search button and list text view, which
 * SearchDialog wires.
 */
package com.wanjiavip.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.zhiyun4k.android.tv.R;

public final class SearchBinding {
    public final View root;
    public final TextInputEditText inputField;
    public final Button search;
    /**
     * A plain TextView; SearchDialog.updateList writes the trimmed input into it.
     */
    public final TextView list;

    private SearchBinding(View root) {
        this.root = root;
        inputField = root.findViewById(R.id.inputField);
        search = root.findViewById(R.id.search);
        list = root.findViewById(R.id.list);
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return new SearchBinding(inflater.inflate(R.layout.dialog_search, null));
    }
}
