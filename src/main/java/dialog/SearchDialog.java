/*
 * Shows the search form; the search button goes to an ActionClickListener with mode 14, and
 * listener.onSearch takes a keyword.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import app.ui.listener.ActionClickListener;
import com.wanjiavip.android.tv.databinding.SearchBinding;

public final class SearchDialog {
    public interface Listener {
        void onSearch(String keyword);
    }

    public final SearchBinding binding;
    public final Listener listener;
    public final AlertDialog dialog;

    public SearchDialog(Context context, Listener listener) {
        this.listener = listener;
        binding = SearchBinding.inflate(LayoutInflater.from(context));
        binding.search.setOnClickListener(new ActionClickListener(this, 14));
        dialog = new AlertDialog.Builder(context).setView(binding.root).create();
    }

    // The list shows what was last searched for.
    public void updateList() {
        // Surrounding spaces are trimmed, so an input of "  news " shows "news", and an empty
        // input clears the list.
        binding.list.setText(binding.inputField.getText().toString().trim());
    }
}
