/*
 * Creates bare TextView holders without a layout, and each bind sets the row's text plus a new
 * AdapterClickListener built from this adapter, the position and code 1. The items array is used
 * as given, so its length sets the row count.
 */
package playback;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.AdapterClickListener;

// Rows of text; a click hands the row's position to the callback.
public final class SelectableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Callback {
        void select(int position);
    }

    public final String[] items;
    public final Callback callback;

    public SelectableAdapter(String[] items, Callback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items[position]);
        // The listener is replaced on every bind, so a recycled view never keeps the listener for
        // its previous position.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, 1));
    }
}
