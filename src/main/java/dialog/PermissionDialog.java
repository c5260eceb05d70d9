/*
 * A permission prompt built from the shared layout: the positive button goes to an
 * ActionClickListener with mode 11, and the negative button to a ButtonClickListener with mode 7.
 * A ResultCallback of kind 8 dismisses the dialog when the answer is true.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.ui.listener.ActionClickListener;
import app.ui.listener.ButtonClickListener;
import com.wanjiavip.android.tv.databinding.DialogBinding;

public final class PermissionDialog {
    public final Activity owner;
    public final AlertDialog dialog;

    public PermissionDialog(Activity owner) {
        this.owner = owner;
        DialogBinding binding = DialogBinding.inflate(owner);
        binding.positive.setOnClickListener(new ActionClickListener(this, 11));
        binding.negative.setOnClickListener(new ButtonClickListener(this, 7));
        dialog = binding.dialog;
    }
}
