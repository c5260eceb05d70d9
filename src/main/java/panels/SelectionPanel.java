/*
 * Pairs a ListBinding with its own ItemAdapter, which is created fresh for each panel before the
 * constructor body runs.
 */
package panels;

import android.content.Context;

import adapters.ItemAdapter;

public final class SelectionPanel {
    public final ListBinding binding;
    public final ItemAdapter adapter = new ItemAdapter();

    public SelectionPanel(Context context) {
        binding = new ListBinding(context);
    }
}
