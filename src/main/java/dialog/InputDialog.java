/*
 * Has the same shape as ConfirmDialog: the shared layout with its input shown, positive and
 * negative buttons wired with modes 13 and 19, and binding kept so that the input can be read.
 * listener.onInput receives a text string.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.ui.listener.ActionClickListener;
import app.ui.listener.ButtonClickListener;
import com.wanjiavip.android.tv.databinding.DialogBinding;

public final class InputDialog {
    public interface Listener {
        void onInput(String text);
    }

    public final DialogBinding binding;
    public final Listener listener;
    public final AlertDialog dialog;

    public InputDialog(Context context, Listener listener) {
        this.listener = listener;
        binding = DialogBinding.inflate(context);
        binding.input.setVisibility(View.VISIBLE);
        binding.positive.setOnClickListener(new ButtonClickListener(this, 13));
        binding.negative.setOnClickListener(new ActionClickListener(this, 19));
        dialog = binding.dialog;
    }
}
