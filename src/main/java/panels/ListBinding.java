/*
 * Creates the CustomRecyclerView for a list panel in code, with no attribute set.
 */
package panels;

import android.content.Context;

import com.wanjiavip.android.tv.ui.custom.CustomRecyclerView;

public final class ListBinding {
    public final CustomRecyclerView list;

    public ListBinding(Context context) {
        list = new CustomRecyclerView(context, null);
    }
}
