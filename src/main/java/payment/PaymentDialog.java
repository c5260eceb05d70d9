/*
 * Inflates the dialog layout, relabels the positive button and routes both buttons to the shared
 * click listener classes, with this object as their target.
 */
package payment;

import android.app.AlertDialog;
import android.content.Context;

import app.ui.listener.ActionClickListener;
import app.ui.listener.ButtonClickListener;
import com.wanjiavip.android.tv.databinding.DialogBinding;
import tracking.Tracker;

/** The payment choice; no billing is done here, the tracker only records what was chosen. */
public final class PaymentDialog {
    public final Tracker tracker;
    public final AlertDialog dialog;

    public PaymentDialog(Context context, Tracker tracker) {
        this.tracker = tracker;
        DialogBinding binding = DialogBinding.inflate(context);
        binding.positive.setText("微信");
        // Action code 8 and button code 3 pick the behaviour inside those listener classes, which
        // reach tracker and dismiss through this object.
        binding.positive.setOnClickListener(new ActionClickListener(this, 8));
        binding.negative.setOnClickListener(new ButtonClickListener(this, 3));
        dialog = binding.dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
