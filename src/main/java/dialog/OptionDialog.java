/*
 * A one-button dialog built from the shared layout: the positive button goes to a
 * ButtonClickListener with mode 11, and the negative button is hidden.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.ui.listener.ButtonClickListener;
import com.wanjiavip.android.tv.databinding.DialogBinding;

/** Hands its choice to the host screen, which is its listener. */
public final class OptionDialog {
    public interface Listener {
        void onChoiceSelected(int choice);
    }

    public final Listener listener;
    public final AlertDialog dialog;
    /**
     * Public state that other code sets; nothing in this class reads fromSubtitle or choice.
     */
    public boolean fromSubtitle;
    public int choice;

    public OptionDialog(Activity host) {
        // The host must implement Listener, or construction fails with ClassCastException;
        // VideoActivity implements it.
        listener = (Listener) host;
        DialogBinding binding = DialogBinding.inflate(host);
        binding.positive.setOnClickListener(new ButtonClickListener(this, 11));
        binding.negative.setVisibility(View.GONE);
        dialog = binding.dialog;
    }

    public void show() {
        dialog.show();
    }
}
