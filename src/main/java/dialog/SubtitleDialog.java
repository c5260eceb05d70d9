/*
 * Shows the current subtitle path from its VideoActivity and wires two buttons to click listeners
 * with modes 18 and 12. refresh copies the path into the message; it runs once at construction,
 * and ResultCallback calls it again after writing a newly chosen path. startChooser launches an
 * intent through host, so the result returns to the host's onActivityResult rather than here.
 * finishSelection closes the dialog.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import app.ui.listener.ActionClickListener;
import app.ui.listener.ButtonClickListener;
import com.wanjiavip.android.tv.databinding.DialogBinding;
import com.wanjiavip.android.tv.ui.activity.VideoActivity;

/** Picks a subtitle file for its listener's player; without a listener the system picker is used. */
public final class SubtitleDialog {
    public final Activity host;
    public final VideoActivity listener;
    /**
     * A reference to this same object.
     */
    public final SubtitleDialog owner = this;
    public final DialogBinding binding;
    public final AlertDialog dialog;

    public SubtitleDialog(Activity host, VideoActivity listener) {
        this.host = host;
        this.listener = listener;
        binding = DialogBinding.inflate(host);
        binding.positive.setOnClickListener(new ActionClickListener(this, 18));
        binding.negative.setOnClickListener(new ButtonClickListener(this, 12));
        dialog = binding.dialog;
        // Must come after binding is set, since refresh writes to binding.message.
        refresh();
    }

    // Shows the listener's current subtitle file.
    public void refresh() {
        // With a null listener, the message keeps whatever text the layout gave it.
        if (listener != null) binding.message.setText(listener.subtitleTarget.getText());
    }

    public void startChooser(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }

    public void finishSelection() {
        dialog.dismiss();
    }
}
