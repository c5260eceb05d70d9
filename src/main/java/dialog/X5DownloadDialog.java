/*
 * Shows the download status and button, each wired to its own click listener, and reports back
 * through DownloadTask.Callback. download starts by clicking statusView, so it runs the same code
 * as a tap. onResult closes the dialog on success and makes a retry possible on failure.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import java.io.File;

import app.ui.listener.ActionClickListener;
import app.ui.listener.ButtonClickListener;
import com.wanjiavip.android.tv.databinding.DownloadBinding;
import util.DownloadTask;

/** Downloads the X5 web engine's apk; a failed download can be started again. */
public final class X5DownloadDialog implements DownloadTask.Callback {
    public final DownloadBinding binding;
    public final AlertDialog dialog;
    public boolean started;

    public X5DownloadDialog(Context context) {
        binding = DownloadBinding.inflate(LayoutInflater.from(context));
        binding.statusView.setOnClickListener(new ButtonClickListener(this, 14));
        binding.downloadButton.setOnClickListener(new ActionClickListener(this, 20));
        dialog = new AlertDialog.Builder(context).setView(binding.root).create();
    }

    public void download() {
        // Goes through statusView's click listener, so starting in code and tapping share one
        // path.
        binding.statusView.performClick();
    }

    @Override
    public void onResult(File file, Exception error) {
        if (error == null) {
            dialog.dismiss();
        } else {
            // Clearing started and enabling statusView let the next tap or download call begin
            // again; on success started is left as it is.
            started = false;
            binding.statusView.setEnabled(true);
        }
    }
}
