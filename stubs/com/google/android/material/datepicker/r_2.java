// Stand-in for material's date picker: the confirm button, the input-mode toggle and the shown mode.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import app.ui.listener.ActionClickListener;

public class r_2 {
    public final Button a1;
    public final Toggle Y0;
    public int N0;
    public final Selector selector = new Selector();
    public int shownMode;

    public r_2(Context context) {
        a1 = new Button(context);
        Y0 = new Toggle(context);
        Y0.setOnClickListener(new ActionClickListener(this, 4));
    }

    public Selector B0() {
        return selector;
    }

    // Updates the toggle's description for the current mode.
    public void H0(View toggle) {
        toggle.setContentDescription(N0 == 1 ? "calendar" : "text input");
    }

    // Restarts the picker's content in the current mode.
    public void F0() {
        shownMode = N0;
    }

    // A checkable button that does not toggle itself when clicked.
    public static class Toggle extends ImageButton {
        public boolean checked;

        Toggle(Context context) {
            super(context);
        }

        public void toggle() {
            checked = !checked;
        }
    }

    public static class Selector {
        public Long selection;

        public boolean h() {
            return selection != null;
        }
    }
}
