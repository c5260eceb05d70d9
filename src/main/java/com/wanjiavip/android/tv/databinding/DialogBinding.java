/*
 * Inflates the shared dialog layout, looks up its message, input and two buttons once, and wraps
 * the root in an AlertDialog. Each inflate call yields a fresh view tree and a fresh dialog, so
 * dialogs built from it never share views. Callers wire the buttons and show the dialog
 * themselves.
 */
package com.wanjiavip.android.tv.databinding;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wanjiavip.android.tv.ui.custom.CustomEditText;
import com.zhiyun4k.android.tv.R;

/** The views of the app's small dialogs, and the dialog that shows them. */
public final class DialogBinding {
    public final View root;
    public final TextView message;
    public final CustomEditText input;
    public final Button positive, negative;
    public final AlertDialog dialog;

    private DialogBinding(View root) {
        this.root = root;
        message = root.findViewById(R.id.message);
        input = root.findViewById(R.id.input);
        positive = root.findViewById(R.id.positive);
        negative = root.findViewById(R.id.negative);
        // The dialog uses the root's context, which is the context passed to inflate.
        dialog = new AlertDialog.Builder(root.getContext()).setView(root).create();
    }

    public static DialogBinding inflate(Context context) {
        return new DialogBinding(LayoutInflater.from(context).inflate(R.layout.dialog_base, null));
    }
}
