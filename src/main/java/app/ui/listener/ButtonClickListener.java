/*
 * Handles button clicks for player settings rows, controls, search, payment, crash recovery,
 * clipboard playback, external links, several dialogs and the X5 plugin download, picked by an
 * integer action code. Dialog branches generally call their listener with the entered or chosen
 * value first and dismiss the dialog after. The default branch guards the download with a started
 * flag and picks its URL from local files and a cached JSON configuration.
 */
package app.ui.listener;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.Routes;

import dialog.PermissionDialog;
import dialog.UrlDialog;
import dialog.ConfirmDialog;
import dialog.CancelDialog;
import dialog.OptionDialog;
import dialog.SubtitleDialog;
import dialog.InputDialog;
import dialog.X5DownloadDialog;

import com.wanjiavip.android.tv.App;
import com.wanjiavip.android.tv.ui.activity.CrashActivity;
import com.wanjiavip.android.tv.ui.activity.PushActivity;
import com.wanjiavip.android.tv.ui.activity.ServiceActivity;
import com.wanjiavip.android.tv.ui.activity.VideoActivity;

import crash.CrashUtils;

import input.SearchBox;

import payment.PaymentDialog;

import report.CrashInfo;

import storage.Cache;

import util.DownloadTask;
import util.TbsFiles;
import util.UrlParser;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Codes 0 to 13 have their own branches; any other code is taken as the X5 download action.
     */
    public final int action;

    public ButtonClickListener(Object object, int type) {
        action = type;
        target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                androidx.media3.ui.PlayerControlView.SettingViewHolder menuHolder = (androidx.media3.ui.PlayerControlView.SettingViewHolder) target;

                androidx.media3.ui.PlayerControlView controller = menuHolder.view;

                // The position stays -1 unless the holder is attached and bound to the same
                // adapter the RecyclerView currently shows, which stops a recycled holder from
                // opening the wrong submenu.
                int adapterPosition = -1;
                RecyclerView.Adapter adapter1 = menuHolder.adapter;
                if (adapter1 != null) {
                    RecyclerView recyclerView = menuHolder.recyclerView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                        if (adapter2 != null) {
                            int position = menuHolder.recyclerView.getAdapterPositionInRecyclerView(menuHolder);
                            if (position != RecyclerView.NO_POSITION && menuHolder.adapter == adapter2) {
                                adapterPosition = position;
                            }
                        }
                    }
                }

                // Row 0 opens the speed list and row 1 the audio track list, both anchored on
                // settingsButton, which must not be null; any other row, including an unresolved
                // -1, just closes the window.
                if (adapterPosition == 0) {
                    controller.displaySettingsWindow(controller.playbackSpeedAdapter, Objects.requireNonNull(controller.settingsButton));
                } else if (adapterPosition == 1) {
                    controller.displaySettingsWindow(controller.audioTrackSelectionAdapter, Objects.requireNonNull(controller.settingsButton));
                } else {
                    controller.settingsWindow.dismiss();
                }

                break;
            case 1:
                ControlsController.handleClick((ControlsController) target, view);

                break;
            case 2:
                SearchBox searchBox = (SearchBox) target;

                // With no input field, nothing happens, and reset is not called either.
                if (searchBox.inputField != null) {
                    Editable s = searchBox.inputField.getText();

                    if (s != null) {
                        s.clear();
                    }

                    searchBox.reset();
                }
                break;
            case 3:
                PaymentDialog dialog = (PaymentDialog) target;

                dialog.tracker.track("cancel");
                dialog.dismiss();

                break;
            case 4:
                CrashActivity crashActivity = (CrashActivity) target;

                // Mode 0 is set and then mode 1, in that order, before the crash is handled.
                crashActivity.setCrashMode(0);
                crashActivity.setCrashMode(1);

                CrashInfo info = CrashUtils.getCrashInfo(crashActivity.getIntent());
                // Throws NullPointerException when the intent carries no crash info, so handle is
                // never reached with null.
                Objects.requireNonNull(info);
                CrashUtils.handle(crashActivity, info);

                break;
            case 5:
                PushActivity pushActivity = (PushActivity) target;

                ClipboardManager clipboardManager =
                        (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);

                CharSequence clipboardText = clipboardManager.getText();

                // Same clipboard path as ActionClickListener action 9, but the PushActivity is the
                // starting context.
                if (!TextUtils.isEmpty(clipboardText)) {
                    String url = UrlParser.parse(clipboardText.toString());

                    VideoActivity.startPlayback(pushActivity, url, false);
                }

                break;
            case 6:
                ServiceActivity serviceActivity = (ServiceActivity) target;
                // The tab index comes from the "tab" extra, defaulting to 2 when it is absent, and
                // Routes turns it into the URL to open.
                serviceActivity.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(Routes.Tabs.instance
                                .urlFor(serviceActivity.getIntent().getIntExtra("tab", 2)))));

                break;
            case 7:
                PermissionDialog permissionDialog = (PermissionDialog) target;

                permissionDialog.dialog.dismiss();

                break;
            case 8:
                UrlDialog urlDialog = (UrlDialog) target;

                urlDialog.context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(urlDialog.getUrl())));

                break;
            case 9:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;

                // The trimmed input goes to the listener before the dialog closes, and an empty
                // string is passed along as it is.
                confirmDialog.listener.submit(
                        confirmDialog.binding.input.getText().toString().trim());

                confirmDialog.dialog.dismiss();

                break;
            case 10:
                CancelDialog cancelDialog = (CancelDialog) target;

                // The listener runs before dismiss, so it can still read the dialog's state.
                cancelDialog.listener.onCancel();

                cancelDialog.dialog.dismiss();

                break;
            case 11:
                OptionDialog optionDialog = (OptionDialog) target;

                optionDialog.listener.onChoiceSelected(optionDialog.choice);

                optionDialog.dialog.dismiss();

                break;
            case 12:
                SubtitleDialog subtitleDialog = (SubtitleDialog) target;

                // A new OptionDialog is opened from the subtitle dialog's host with fromSubtitle
                // set before show, and the subtitle dialog then refreshes.
                OptionDialog moreOptions = new OptionDialog(subtitleDialog.host);
                moreOptions.fromSubtitle = true;
                moreOptions.show();
                subtitleDialog.refresh();

                break;
            case 13:
                InputDialog inputDialog = (InputDialog) target;

                inputDialog.listener.onInput(
                        inputDialog.binding.input.getText().toString().trim());

                inputDialog.dialog.dismiss();

                break;
            default:
                X5DownloadDialog x5DownloadDialog = (X5DownloadDialog) target;

                // The started flag is never reset here, so later clicks do nothing once a download
                // has begun; the status view is disabled as well.
                if (!x5DownloadDialog.started) {
                    x5DownloadDialog.started = true;
                    x5DownloadDialog.binding.statusView.setEnabled(false);

                    // Any existing plugin file is deleted first, so the DownloadTask below writes
                    // into a fresh location.
                    File file = TbsFiles.getFile();
                    if (file.exists())
                        file.delete();

                    String apkUrl;
                    // If x5.tbs.apk is already in the download directory, the fixed /file/TV path
                    // is resolved; otherwise the relative name is resolved and can be replaced by
                    // the cached configuration.
                    if (new File(files.StoragePaths.getDownloadDir(), "x5.tbs.apk").exists())
                        apkUrl = Routes.Tabs.instance.resolveUrl("/file/TV/x5.tbs.apk");
                    else {
                        apkUrl = Routes.Tabs.instance.resolveUrl("x5.tbs.apk");

                        // A missing config counts as "{}" and is skipped; malformed JSON only logs
                        // and keeps the default URL, and optString returns that default when the
                        // key is absent.
                        String configJson = Cache.getString("custom_config", "{}");
                        try {
                            if (!configJson.equals("{}")) {
                                JSONObject object = new JSONObject(configJson);
                                apkUrl = object.optString("x5_tbs_armeabi_v7a", apkUrl);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    new DownloadTask(apkUrl, TbsFiles.getFile(), x5DownloadDialog).start();
                }
        }
    }
}
