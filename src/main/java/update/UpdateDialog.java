/*
 * Shows a download dialog whose status view starts hidden and whose button goes to
 * ActionClickListener with code 6. As a DownloadTask callback, it closes the dialog on success and
 * enables the button again on failure.
 */
package update;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.File;

import app.ui.listener.ActionClickListener;
import com.wanjiavip.android.tv.databinding.DownloadBinding;
import util.DownloadTask;

public final class UpdateDialog implements DownloadTask.Callback {
    public final DownloadBinding binding;
    public final String downloadUrl;
    public final AlertDialog dialog;

    public UpdateDialog(Context context, String downloadUrl) {
        this.downloadUrl = downloadUrl;
        binding = DownloadBinding.inflate(LayoutInflater.from(context));
        binding.statusView.setVisibility(View.GONE);
        binding.downloadButton.setOnClickListener(new ActionClickListener(this, 6));
        dialog = new AlertDialog.Builder(context).setView(binding.root).create();
    }

    @Override
    public void onResult(File file, Exception error) {
        // DownloadTask delivers this on the main thread, so touching the dialog and the button
        // here is allowed.
        if (error == null) dialog.dismiss();
        else binding.downloadButton.setEnabled(true);
    }
}
