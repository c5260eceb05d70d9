/*
 * Wraps the shared dialog layout as a cancel prompt. The positive button goes to a
 * ButtonClickListener with mode 10 and the negative button to an ActionClickListener with mode 16,
 * and each listener is given this object. listener exposes onCancel.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.ui.listener.ActionClickListener;
import app.ui.listener.ButtonClickListener;
import com.wanjiavip.android.tv.databinding.DialogBinding;

public final class CancelDialog {
    public interface Listener {
        void onCancel();
    }

    public final Listener listener;
    public final AlertDialog dialog;

    public CancelDialog(Context context, Listener listener) {
        this.listener = listener;
        DialogBinding binding = DialogBinding.inflate(context);
        binding.positive.setOnClickListener(new ButtonClickListener(this, 10));
        binding.negative.setOnClickListener(new ActionClickListener(this, 16));
        dialog = binding.dialog;
    }
}
