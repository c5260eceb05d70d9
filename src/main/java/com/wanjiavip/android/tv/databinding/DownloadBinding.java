/*
 * Inflates the download layout and holds its status and download buttons for X5DownloadDialog.
 */
package com.wanjiavip.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zhiyun4k.android.tv.R;

public final class DownloadBinding {
    public final View root;
    public final Button statusView, downloadButton;

    private DownloadBinding(View root) {
        this.root = root;
        statusView = root.findViewById(R.id.statusView);
        downloadButton = root.findViewById(R.id.downloadButton);
    }

    public static DownloadBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller places root into a dialog.
        return new DownloadBinding(inflater.inflate(R.layout.dialog_download, null));
    }
}
