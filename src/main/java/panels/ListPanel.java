/*
 * Owns a ListBinding created for the given context at construction.
 */
package panels;

import android.content.Context;

public final class ListPanel {
    public final ListBinding binding;

    public ListPanel(Context context) {
        binding = new ListBinding(context);
    }
}
