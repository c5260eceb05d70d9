// Stand-in for androidx's RecyclerView: holds its adapter, one bound holder per item, and the scroll position; draws nothing.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    public int scrollPosition = NO_POSITION;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Creates and binds a holder for every item at once, with no recycling or later change
        // notices; a null adapter throws here, while RecyclerView accepts it.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.recyclerView = this;
            holder.adapter = adapter;
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holder.recyclerView == this ? holder.position : NO_POSITION;
    }

    public void scrollToPosition(int position) {
        scrollPosition = position;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public static class ViewHolder {
        public final View itemView;
        public RecyclerView recyclerView;
        public Adapter adapter;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
