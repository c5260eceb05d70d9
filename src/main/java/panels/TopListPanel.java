/*
 * Owns a ListBinding created for the given context at construction.
 */
package panels;

import android.content.Context;

public final class TopListPanel {
    public final ListBinding binding;

    public TopListPanel(Context context) {
        binding = new ListBinding(context);
    }
}
