/*
 * Pairs a PlaybackPlayer with a one-button dialog from the shared layout. The positive button goes
 * to an ActionClickListener with mode 17, which receives this holder, and the negative button is
 * hidden.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.ui.listener.ActionClickListener;
import com.wanjiavip.android.tv.databinding.DialogBinding;
import media.PlaybackPlayer;

public final class PlaybackHolder {
    public final PlaybackPlayer controller;
    public final AlertDialog dialog;

    public PlaybackHolder(Context context, PlaybackPlayer controller) {
        this.controller = controller;
        DialogBinding binding = DialogBinding.inflate(context);
        binding.positive.setOnClickListener(new ActionClickListener(this, 17));
        binding.negative.setVisibility(View.GONE);
        dialog = binding.dialog;
    }
}
