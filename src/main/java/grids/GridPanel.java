/*
 * Creates a CustomVerticalGridView for the given context with no attribute set and exposes it
 * through a binding-style holder field.
 */
package grids;

import android.content.Context;

import com.wanjiavip.android.tv.ui.custom.CustomVerticalGridView;

public final class GridPanel {
    public final Binding binding = new Binding();

    public GridPanel(Context context) {
        binding.grid = new CustomVerticalGridView(context, null);
    }

    public static final class Binding {
        public CustomVerticalGridView grid;
    }
}
