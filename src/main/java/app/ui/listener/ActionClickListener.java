/*
 * Turns a view click into one of about twenty unrelated UI actions, picked by the integer action
 * code given at construction. The same class serves player settings menus, a crash details screen,
 * a date input fragment, update and payment dialogs, clipboard playback, danmu settings, login,
 * search, subtitle selection and a plugin download. Each branch casts target to the one type it
 * expects, reads or changes that object's fields, and usually ends by dismissing the dialog it
 * came from. The listener holds no state beyond the two final fields, so one instance can fire any
 * number of times.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import dialog.LoginDialog;
import dialog.UrlDialog;
import dialog.SearchDialog;
import dialog.ConfirmDialog;
import dialog.CancelDialog;
import dialog.PlaybackHolder;
import dialog.SubtitleDialog;
import dialog.InputDialog;
import dialog.SubtitleSelector;
import dialog.X5DownloadDialog;
import dialog.PermissionDialog;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import chooser.FileChooserBuilder;
import chooser.PermissionCallback;

import com.obsez.android.lib.filechooser.permissions.PermissionActivity;
import com.wanjiavip.android.tv.App;
import com.wanjiavip.android.tv.ui.activity.HomeActivity;
import com.wanjiavip.android.tv.ui.activity.ServiceActivity;
import com.wanjiavip.android.tv.ui.activity.SettingDanmuActivity;
import com.wanjiavip.android.tv.ui.activity.VideoActivity;
import com.zhiyun4k.android.tv.R;

import config.Config;

import crash.CrashUtils;

import errors.ErrorDetailsListener;

import files.ExtensionFilter;
import files.StoragePaths;

import java.io.File;

import callback.ResultCallback;

import media.PlaybackPlayer;

import payment.PaymentDialog;

import prefs.DanmuPrefs;

import storage.Cache;

import update.UpdateDialog;

import util.DownloadTask;
import util.ToastUtils;
import util.UrlParser;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; codes 0 to 19 have their own branches, except that 5
     * and every code outside that range fall through to default.
     */
    public final int action;
    /**
     * Object the chosen branch works on; it must be the exact type that branch casts to, or
     * onClick throws ClassCastException on the first click.
     */
    public final Object target;

    public ActionClickListener(Object object, int type) {
        action = type;
        target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                androidx.media3.ui.PlayerControlView.showSettings((androidx.media3.ui.PlayerControlView) target);

                break;
            case 1:
                androidx.media3.ui.PlayerControlView.AudioTrackSelectionAdapter autoTrackItem = (androidx.media3.ui.PlayerControlView.AudioTrackSelectionAdapter) target;

                PlaybackPlayer player = autoTrackItem.view.player;
                // The track change only happens when a player is attached and reports command 29
                // as available; if not, the click does nothing and the settings window stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    player.setTrackParameters(
                            player.getTrackParameters().buildUpon()
                                    .setTrackType(1)
                                    .setSelectionFlags(1)
                                    .build());

                    // Slot 1 of subTexts is the line the settings menu shows under its second
                    // entry, so it is set to the auto label to match the selection just applied.
                    autoTrackItem.view.settingsAdapter.subTexts[1] = autoTrackItem.view.getResources().getString(R.string.exo_track_selection_auto);
                    autoTrackItem.view.settingsWindow.dismiss();
                }

                break;
            case 2:
                androidx.media3.ui.PlayerControlView.TextTrackSelectionAdapter trackDisableItem = (androidx.media3.ui.PlayerControlView.TextTrackSelectionAdapter) target;

                PlaybackPlayer player1 = trackDisableItem.view.player;
                // The same guard as case 1, but here the overrides for track type 3 are cleared
                // instead of flags being set, and no menu subtext is updated.
                if (player1 != null && player1.isCommandAvailable(29)) {
                    player1.setTrackParameters(
                            player1.getTrackParameters().buildUpon()
                                    .setTrackType(3)
                                    .clearOverrides()
                                    .build());

                    trackDisableItem.view.settingsWindow.dismiss();
                }

                break;
            case 3:
                DefaultErrorActivity activity = (DefaultErrorActivity) target;

                androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);

                alertBuilder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);

                // The message goes straight into the builder's parameters and holds the details
                // built from the crash intent, so it is fixed when show() is called.
                alertBuilder.P.mMessage = CrashUtils.getErrorDetails(activity, activity.getIntent());

                // show() has to run before findViewById, because the message TextView only exists
                // once the dialog is shown; a null result just skips the resize.
                TextView textView = alertBuilder
                        .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                        .setNeutralButton(new ErrorDetailsListener(activity, 0)).show().findViewById(android.R.id.message);
                if (textView != null) {
                    // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX and the
                    // value is not scaled a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }

                break;
            case 4:
                com.google.android.material.datepicker.r_2 dateInputFragment = (com.google.android.material.datepicker.r_2) target;

                dateInputFragment.a1.setEnabled(dateInputFragment.B0().h());
                dateInputFragment.Y0.toggle();

                // Flips N0 between 1 and 0; any value other than 1, such as 2, becomes 1.
                dateInputFragment.N0 = dateInputFragment.N0 == 1 ? 0 : 1;

                dateInputFragment.H0(dateInputFragment.Y0);
                dateInputFragment.F0();

                break;
            case 6:
                UpdateDialog updateDialog = (UpdateDialog) target;
                // The button is disabled before the download starts, so a second click cannot
                // start a parallel DownloadTask writing to the same update.apk.
                updateDialog.binding.downloadButton.setEnabled(false);

                // The dialog is passed as the task's third argument, so it is the object that
                // hears about the download.
                DownloadTask task = new DownloadTask(updateDialog.downloadUrl, StoragePaths.getDownloadFile("update.apk"), updateDialog);
                task.start();

                break;
            case 7:
                ServiceActivity.openPlayer((Activity) target);

                break;
            case 8:
                PaymentDialog dialog = (PaymentDialog) target;

                dialog.tracker.track("wechat");
                dialog.dismiss();

                break;
            case 9:
                ServiceActivity serviceActivity = (ServiceActivity) target;

                ClipboardManager clipboardManager =
                        (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);

                CharSequence clipboardText = clipboardManager.getText();

                // An empty or missing clipboard does nothing; otherwise the text goes through
                // UrlParser before playback starts, with false as the third argument.
                if (!TextUtils.isEmpty(clipboardText)) {
                    VideoActivity.startPlayback(serviceActivity, UrlParser.parse(clipboardText.toString()), false);
                }

                break;
            case 10:
                SettingDanmuActivity settingActivity = (SettingDanmuActivity) target;

                // Stores the opposite of the current danmu state, then reads Config.isDanmuOn()
                // again, so the label shows the state after the write.
                DanmuPrefs.putBoolean("danmu_load", !Config.isDanmuOn());
                settingActivity.binding.statusText.setText(settingActivity.getString(Config.isDanmuOn() ? R.string.setting_on : R.string.setting_off));

                break;
            case 11:
                PermissionDialog permissionDialog = (PermissionDialog) target;

                // Only the write-storage permission is asked for; this branch does not dismiss
                // permissionDialog, and the outcome is handed to a ResultCallback of kind 8 that
                // holds the dialog.
                new androidx.appcompat.widget.m_2(permissionDialog.owner)
                        .i("android.permission.WRITE_EXTERNAL_STORAGE")
                        .e(new ResultCallback(permissionDialog, 8));
                break;
            case 12:
                LoginDialog loginDialog = (LoginDialog) target;

                String username = loginDialog.form.usernameField.getText().toString();

                String password = loginDialog.form.passwordField.getText().toString();

                // The username needs at least 5 characters and the password at least 6; for
                // example "abcd" with "123456" fails and only shows the toast.
                if (username.length() >= 5 && password.length() >= 6) {
                    // Both values are joined with "|" into one string, which is the only argument
                    // login receives.
                    username = username + "|" + password;

                    loginDialog.login(username);
                } else {
                    ToastUtils.showToast("账号/密码不能小于6位");
                }

                break;
            case 13:
                UrlDialog urlDialog = (UrlDialog) target;
                HomeActivity.Listener.UrlCallback callback = (HomeActivity.Listener.UrlCallback) urlDialog.callback;

                // Both cached URL entries are removed before reload, so the home activity cannot
                // reuse them; the dialog is dismissed last.
                Cache.remove("adm_url");
                Cache.remove("app_urls");
                HomeActivity homeActivity = callback.listener.activity;
                homeActivity.reload();
                urlDialog.dialog.dismiss();
                break;
            case 14:
                SearchDialog searchDialog = (SearchDialog) target;

                String keyword = searchDialog.binding.inputField.getText().toString().trim();
                // Trimming first means an input of only spaces never reaches onSearch, but
                // updateList still runs either way.
                if (keyword.length() > 0) {
                    searchDialog.listener.onSearch(keyword);
                }

                searchDialog.updateList();

                break;
            case 15:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;

                confirmDialog.dialog.dismiss();

                break;
            case 16:
                ((CancelDialog) target).dialog.dismiss();

                break;
            case 17:
                PlaybackHolder holder = (PlaybackHolder) target;

                // Play-when-ready becomes true only when playbackState equals 3; in any other
                // state this click sets it to false.
                holder.controller.setPlayWhenReady(holder.controller.playbackState == 3);

                break;
            case 18:
                SubtitleDialog subtitleDialog = (SubtitleDialog) target;

                // With a VideoActivity listener, the in-app file chooser is used; without one, a
                // system document picker is launched instead.
                if (subtitleDialog.listener != null) {
                    VideoActivity videoActivity = subtitleDialog.listener;
                    SubtitleSelector selector = new SubtitleSelector();

                    selector.subtitleTarget = videoActivity.subtitleTarget;
                    selector.dialog = subtitleDialog;
                    selector.chooser = new FileChooserBuilder(videoActivity);
                    selector.chooser.dirOnly = false;
                    // Only files with these five extensions are offered; a .vtt file, for
                    // instance, is not listed here even though the system picker branch accepts
                    // text/vtt.
                    selector.chooser.filter = new ExtensionFilter(new String[]{"srt", "ass", "scc", "stl", "ttml"});

                    // start in the public download folder, else in the storage root
                    String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    // The public Downloads folder is tried first; if the path is not a directory,
                    // its parent is used, and if that is null, the storage root.
                    if (downloadPath != null) {
                        selector.chooser.startDir = new File(downloadPath);
                    } else {
                        selector.chooser.startDir = new File(StoragePaths.getRootPath(selector.chooser.context, false));
                    }
                    if (!selector.chooser.startDir.isDirectory()) {
                        selector.chooser.startDir = selector.chooser.startDir.getParentFile();
                    }
                    if (selector.chooser.startDir == null) {
                        selector.chooser.startDir = new File(StoragePaths.getRootPath(selector.chooser.context, false));
                    }

                    FileChooserBuilder chooser = selector.chooser;
                    // The chooser reports the picked file to a ResultCallback of kind 10 that
                    // holds the selector, which carries subtitleTarget and the dialog.
                    chooser.listener = new ResultCallback(selector, 10);
                    // build() is called again when the first call leaves either the dialog or the
                    // entries null.
                    chooser.build();
                    if (chooser.dialog == null || chooser.entries == null) {
                        chooser.build();
                    }

                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 23, runtime permissions do not exist, so the chooser is shown at
                    // once; from API 23 on, it is shown only through the permission callback.
                    if (sdkInt < Build.VERSION_CODES.M) {
                        chooser.show();
                    } else {
                        if (chooser.permissionCallback == null) {
                            chooser.permissionCallback = new PermissionCallback(chooser);
                        }
                        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
                        Context context = chooser.context;
                        PermissionCallback permissionCallback = chooser.permissionCallback;
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            // register the callback under a random request code and ask through PermissionActivity
                            int requestCode = com.obsez.android.lib.filechooser.permissions.PermissionsUtil.random.nextInt(1024);
                            com.obsez.android.lib.filechooser.permissions.PermissionsUtil.listeners.put(requestCode, permissionCallback);
                                                        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                    .putExtra("PERMISSIONS", permissions).putExtra("REQUEST_CODE", requestCode));
                        } else if (permissionCallback != null) {
                            permissionCallback.onPermissionGranted(permissions);
                        }
                    }
                } else {
                    String[] mimeTypes = new String[]{"application/x-subrip", "text/x-ssa",
                            "text/vtt", "application/ttml+xml", "text/*",  "application/octet-stream"};

                    boolean isTV = false;

                    PackageManager packageManager = App.instance.getPackageManager();

                    // A device counts as TV-like when the UI mode is television or a vendor TV
                    // hardware feature is present; otherwise it is probed further below.
                    if (Configuration.UI_MODE_TYPE_TELEVISION == ((UiModeManager)
                            App.instance.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType()
                            || packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
                        isTV = true;
                    } else {
                        Intent testIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

                        testIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        testIntent.setType("video/*");

                        // A device is treated as having a usable document picker when
                        // ACTION_OPEN_DOCUMENT resolves and either it runs API 30 or later, or it
                        // has a touchscreen, lacks HDMI-CEC and is not from the one excluded
                        // manufacturer. For example, a touchscreen tablet on API 28 without CEC
                        // uses OPEN_DOCUMENT, while the same device with CEC falls back to
                        // GET_CONTENT.
                        if (testIntent.resolveActivity(App.instance.getPackageManager()) != null
                                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                                    (packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) &&
                                            !packageManager.hasSystemFeature(PackageManager.FEATURE_HDMI_CEC) &&
                                            !Build.MANUFACTURER.equalsIgnoreCase("zidoo"))))
                            isTV = false;
                        else
                            isTV = true;
                    }

                    // TV-like devices use ACTION_GET_CONTENT and all others use
                    // ACTION_OPEN_DOCUMENT; all the extras apply to both.
                    Intent intent = new Intent(isTV ? Intent.ACTION_GET_CONTENT : Intent.ACTION_OPEN_DOCUMENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    intent.putExtra("android.content.extra.SHOW_ADVANCED", true);

                    if (intent.resolveActivity(App.instance.getPackageManager()) != null) {
                        // The chooser is only started when some activity can handle the intent,
                        // and the result comes back under request code 9999.
                        subtitleDialog.startChooser(Intent.createChooser(intent, ""), 9999);
                    }
                }

                // Runs on both paths right after the chooser or picker is launched, before any
                // file has been picked.
                subtitleDialog.owner.finishSelection();

                break;
            case 19:
                ((InputDialog) target).dialog.dismiss();

                break;
            // Reached by action 5 and by every code without its own case, so such codes need an
            // X5DownloadDialog as target.
            default:
                ((X5DownloadDialog) target).download();
        }
    }
}
