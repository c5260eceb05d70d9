/*
 * Clicks through the app's dialogs and screens and checks what each click hands on: values passed
 * to callbacks, intents started, preferences written, clipboard contents and downloaded files. A
 * HomeActivity built for each test instance owns the dialogs. Helpers pick views of screens built
 * in code by index, show a dialog and click one of its buttons, and read the next started
 * activity. Some tests set the app.server system property or write the cache preferences before
 * starting a screen, because the screens use those for the links they open. The download test
 * serves files from a local HTTP server and waits with await until background work finishes.
 */
package app.ui.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import com.google.android.material.datepicker.r_2;
import com.obsez.android.lib.filechooser.permissions.PermissionActivity;
import com.wanjiavip.android.tv.App;
import com.wanjiavip.android.tv.ui.activity.*;
import com.zhiyun4k.android.tv.R;
import dialog.*;
import input.SearchBox;
import payment.PaymentDialog;
import tracking.Tracker;
import update.UpdateDialog;
import util.TbsFiles;

@RunWith(RobolectricTestRunner.class)
public class ClickJobsTest {
    /**
     * JUnit creates a fresh test instance per test method, so every test gets its own
     * HomeActivity.
     */
    private final HomeActivity home = start(HomeActivity.class, null);

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // The index-th view of a screen built in code.
    private static View view(Activity activity, int index) {
        // The content frame's first child is the root the screen set; if it is a group, index
        // picks one of its children, and otherwise the root itself is returned whatever the index.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return root instanceof ViewGroup ? ((ViewGroup) root).getChildAt(index) : root;
    }

    private static Dialog click(Dialog dialog, int id) {
        // Showing first makes the dialog run its creation, so views set up then can be found; the
        // dialog is returned so callers can check isShowing after the click.
        dialog.show();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    private static String started(Activity activity) {
        // Takes the next started intent off the shadow's queue, so each call sees a later start;
        // it throws NullPointerException if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void smallDialogsHandOnWhatWasChosenAndClose() {
        List<String> got = new ArrayList<>();
        ConfirmDialog confirm = new ConfirmDialog(home, got::add);
        // Confirm and input dialogs trim their text, so " a " reaches the callback as "a".
        confirm.binding.input.setText(" a ");
        InputDialog input = new InputDialog(home, got::add);
        input.binding.input.setText(" b ");
        // Positive buttons hand on the text or run the action, and negative buttons only close, so
        // the x action never runs and the second confirm and input dialogs add nothing.
        List<Dialog> closed = List.of(click(confirm.dialog, R.id.positive), click(input.dialog, R.id.positive),
                click(new CancelDialog(home, () -> got.add("c")).dialog, R.id.positive),
                click(new ConfirmDialog(home, got::add).dialog, R.id.negative),
                click(new InputDialog(home, got::add).dialog, R.id.negative),
                click(new CancelDialog(home, () -> got.add("x")).dialog, R.id.negative));
        assertEquals(List.of("a", "b", "c"), got);
        closed.forEach(dialog -> assertFalse(dialog.isShowing()));

        SearchDialog search = new SearchDialog(home, got::add);
        search.binding.inputField.setText("  ");
        // A blank query is ignored; the padded one is trimmed, handed to the callback and shown in
        // the list.
        search.binding.search.performClick();
        search.binding.inputField.setText(" news ");
        search.binding.search.performClick();
        assertEquals(List.of("a", "b", "c", "news"), got);
        assertEquals("news", search.binding.list.getText().toString());

        SearchBox box = new SearchBox(home, null);
        box.inputField.setText("abc");
        // The box's second child empties the field and gives it focus.
        box.getChildAt(1).performClick();
        assertEquals("", box.inputField.getText().toString());
        assertTrue(box.inputField.hasFocus());

        Tracker tracker = new Tracker();
        // Both buttons close the payment dialog; the tracker records cancel for the negative
        // button and a second event for the positive one, in click order.
        assertFalse(click(new PaymentDialog(home, tracker).dialog, R.id.negative).isShowing());
        assertFalse(click(new PaymentDialog(home, tracker).dialog, R.id.positive).isShowing());
        assertEquals(List.of("cancel", "wechat"), tracker.events);
    }

    @Test
    public void loginAndPermissionFollowTheirRules() {
        LoginDialog login = new LoginDialog(home);
        login.form.usernameField.setText("user");
        login.form.passwordField.setText("123456");
        // With username user and the six-digit password the dialog stays open and shows the
        // warning toast.
        assertTrue(click(login.dialog, R.id.login).isShowing());
        assertEquals("账号/密码不能小于6位", ShadowToast.getTextOfLatestToast());
        login.form.usernameField.setText("user1");
        // With user1 the login goes through: the dialog closes and the account is stored in the
        // default preferences as username and password joined by a pipe.
        assertFalse(click(login.dialog, R.id.login).isShowing());
        assertEquals("user1|123456", android.preference.PreferenceManager.getDefaultSharedPreferences(home).getString("account", null));

        PermissionDialog permission = new PermissionDialog(home);
        // Without WRITE_EXTERNAL_STORAGE the positive button keeps the permission dialog open,
        // while the negative button closes it.
        assertTrue(click(permission.dialog, R.id.positive).isShowing());
        assertFalse(click(permission.dialog, R.id.negative).isShowing());
        shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, the positive button of a new dialog closes it.
        assertFalse(click(new PermissionDialog(home).dialog, R.id.positive).isShowing());
    }

    @Test
    public void screensOpenLinksAndTheAppServer() {
        PushActivity push = start(PushActivity.class, null);
        view(push, 0).performClick();
        // With nothing on the clipboard, the first view starts nothing.
        assertNull(shadowOf(push).getNextStartedActivity());
        App.instance.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "see http://v.example/a.m3u8 now"));
        view(push, 0).performClick();
        // The link is cut out of the surrounding words in the clip and passed on as the url extra.
        assertEquals("http://v.example/a.m3u8", shadowOf(push).getNextStartedActivity().getStringExtra("url"));

        // System properties are JVM-wide, so app.server stays set for tests that run after this
        // one.
        System.setProperty("app.server", "http://127.0.0.1:9/api/");
        ServiceActivity service = start(ServiceActivity.class, new Intent().putExtra("tab", 5));
        view(service, 2).performClick();
        // The clipboard still holds the clip set above, so the third view passes on the same link.
        assertEquals("http://v.example/a.m3u8", shadowOf(service).getNextStartedActivity().getStringExtra("url"));
        view(service, 1).performClick();
        assertEquals(VideoActivity.class.getName(), started(service));
        view(service, 0).performClick();
        // The first view opens the server address with tab/ and the tab extra appended.
        assertEquals("http://127.0.0.1:9/api/tab/5", shadowOf(service).getNextStartedActivity().getDataString());
        service = start(ServiceActivity.class, null);
        view(service, 0).performClick();
        // Without a tab extra the screen uses tab 2.
        assertEquals("http://127.0.0.1:9/api/tab/2", shadowOf(service).getNextStartedActivity().getDataString());

        // commit writes synchronously, so both values are in place before HomeActivity starts.
        App.instance.getSharedPreferences("cache", 0).edit().putString("adm_url", "http://127.0.0.1:7/").putString("app_urls", "x").commit();
        HomeActivity home = start(HomeActivity.class, null);
        view(home, 2).performClick();
        // The third view opens a dialog whose positive button opens the stored adm_url.
        Dialog url = click(ShadowDialog.getLatestDialog(), R.id.positive);
        assertEquals("http://127.0.0.1:7/", shadowOf(home).getNextStartedActivity().getDataString());
        // The negative button closes the dialog, after which the whole cache file, app_urls
        // included, is empty.
        assertFalse(click(url, R.id.negative).isShowing());
        assertTrue(App.instance.getSharedPreferences("cache", 0).getAll().isEmpty());
        assertEquals("http://127.0.0.1:9/", ((TextView) view(home, 1)).getText().toString());
    }

    @Test
    public void crashScreensRestartTheAppAndShowTheDetails() {
        // Passing an exception to the default handler makes the app start its crash screen; that
        // intent is reused below to build both crash screens.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent crash = shadowOf(App.instance).getNextStartedActivity();
        CrashActivity activity = start(CrashActivity.class, crash);
        view(activity, 0).performClick();
        // The click disables the button, starts HomeActivity and finishes the crash screen.
        assertFalse(view(activity, 0).isEnabled());
        assertEquals(HomeActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());

        view(start(DefaultErrorActivity.class, crash), 0).performClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) details.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text.contains("IllegalStateException: boom"));
        // The neutral button copies the details text; the clipboard write is only visible after
        // the main looper is idled.
        details.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(text, App.instance.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void settingsAndDatePickerToggle() {
        SettingDanmuActivity settings = start(SettingDanmuActivity.class, null);
        settings.binding.statusText.performClick();
        assertEquals("开", settings.binding.statusText.getText().toString());
        settings.binding.statusText.performClick();
        assertEquals("关", settings.binding.statusText.getText().toString());

        r_2 picker = new r_2(home);
        picker.Y0.performClick();
        assertFalse(picker.a1.isEnabled());
        assertTrue(picker.Y0.checked);
        assertEquals(1, picker.shownMode);
        // With selection set to 0L, the second click returns shownMode to 0.
        picker.selector.selection = 0L;
        picker.Y0.performClick();
        assertTrue(picker.a1.isEnabled());
        assertEquals(0, picker.shownMode);
    }

    @Test
    public void chosenSubtitleReachesThePlayerElseTheSystemPickerStarts() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        File srt = new File(downloads, "a.srt");
        // Only a.srt is offered by the chooser below, so its list has one entry; b.txt is left
        // out.
        srt.createNewFile();
        new File(downloads, "b.txt").createNewFile();
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoActivity video = start(VideoActivity.class, null);
        view(video, 3).performClick();
        // The first dialog's positive button closes it and starts PermissionActivity, which is
        // then built from that intent and shows the file chooser.
        assertFalse(click(ShadowDialog.getLatestDialog(), R.id.positive).isShowing());
        Robolectric.buildActivity(PermissionActivity.class, shadowOf(video).getNextStartedActivity()).setup();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, chooser.getListView().getCount());
        shadowOf(chooser.getListView()).performItemClick(0);
        // Picking the entry puts the file's path into VideoActivity's subtitleTarget.
        assertEquals(srt.getPath(), video.subtitleTarget.getText().toString());

        // "More" opens the subtitle options on the screen; the first one shows the subtitle.
        video.subtitleTarget.setVisibility(View.GONE);
        click(new SubtitleDialog(video, video).dialog, R.id.negative);
        click(ShadowDialog.getLatestDialog(), R.id.positive);
        assertEquals(View.VISIBLE, video.subtitleTarget.getVisibility());

        // Registering an activity that accepts ACTION_GET_CONTENT for openable content of any type
        // lets the system picker intent resolve.
        ComponentName picker = new ComponentName("documents", "documents.Picker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(picker, filter);
        assertFalse(click(new SubtitleDialog(home, null).dialog, R.id.positive).isShowing());
        // The positive button closes the dialog and starts the picker for a result with request
        // code 9999.
        assertEquals(9999, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each round so results
     * posted back from background threads run; on timeout it returns quietly and the next
     * assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void apksAreDownloadedFromTheAppServer() throws Exception {
        List<String> paths = new ArrayList<>();
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            // Each reply echoes the requested path as its body, so a saved file's content shows
            // which URL was fetched; paths containing missing get 404. The length header matches
            // the body because the paths used here are ASCII.
            exchange.sendResponseHeaders(path.contains("missing") ? 404 : 200, path.length());
            exchange.getResponseBody().write(path.getBytes());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("app.server", base);

        X5DownloadDialog x5 = new X5DownloadDialog(home);
        x5.dialog.show();
        x5.binding.statusView.performClick();
        // The second click finds the view already disabled, so only one request is made, as the
        // paths list confirms later.
        x5.binding.statusView.performClick();
        assertFalse(x5.binding.statusView.isEnabled());
        await(() -> !x5.dialog.isShowing());
        // The dialog closes once the download finishes, and the saved file holds the echoed path.
        assertEquals("/x5.tbs.apk", Files.readString(TbsFiles.getFile().toPath()));
        App.instance.getSharedPreferences("cache", 0).edit()
                .putString("custom_config", "{\"x5_tbs_armeabi_v7a\":\"" + base + "missing.apk\"}").commit();
        X5DownloadDialog custom = new X5DownloadDialog(home);
        custom.binding.downloadButton.performClick();
        await(custom.binding.statusView::isEnabled);
        assertEquals(List.of("/x5.tbs.apk", "/missing.apk"), paths);

        UpdateDialog update = new UpdateDialog(home, base + "new.apk");
        update.dialog.show();
        update.binding.downloadButton.performClick();
        // The button stays disabled while the update downloads to update.apk in the download
        // folder.
        assertFalse(update.binding.downloadButton.isEnabled());
        await(() -> !update.dialog.isShowing());
        assertEquals("/new.apk", Files.readString(files.StoragePaths.getDownloadFile("update.apk").toPath()));
        server.stop(0);
    }
}
