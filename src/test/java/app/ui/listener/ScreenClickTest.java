package app.ui.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import com.google.android.material.datepicker.r_2;
import com.wanjiavip.android.tv.App;
import com.wanjiavip.android.tv.ui.activity.CrashActivity;
import com.wanjiavip.android.tv.ui.activity.HomeActivity;
import com.wanjiavip.android.tv.ui.activity.PushActivity;
import com.wanjiavip.android.tv.ui.activity.ServiceActivity;
import com.wanjiavip.android.tv.ui.activity.SettingDanmuActivity;
import com.wanjiavip.android.tv.ui.activity.VideoActivity;
import com.zhiyun4k.android.tv.R;

@RunWith(RobolectricTestRunner.class)
public class ScreenClickTest {
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View child(Activity activity, int index) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof ViewGroup
                ? ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index)
                : ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void clipboard(String text) {
        App.instance.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void pastedLinkOpensThePlayer() {
        PushActivity push = start(PushActivity.class, null);
        child(push, 0).performClick();
        assertNull(shadowOf(push).getNextStartedActivity());
        clipboard("watch this: http://v.example/a.m3u8 now");
        child(push, 0).performClick();
        Intent next = shadowOf(push).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://v.example/a.m3u8", next.getStringExtra("url"));

        ServiceActivity service = start(ServiceActivity.class, null);
        child(service, 2).performClick();
        assertEquals("http://v.example/a.m3u8", shadowOf(service).getNextStartedActivity().getStringExtra("url"));
        child(service, 1).performClick();
        assertEquals(VideoActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceButtonOpensTheTabOnTheAppServer() {
        System.setProperty("app.server", "http://127.0.0.1:9/api/");
        ServiceActivity service = start(ServiceActivity.class, null);
        child(service, 0).performClick();
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://127.0.0.1:9/api/tab/2", next.getDataString());
        service = start(ServiceActivity.class, new Intent().putExtra("tab", 5));
        child(service, 0).performClick();
        assertEquals("http://127.0.0.1:9/api/tab/5", shadowOf(service).getNextStartedActivity().getDataString());
    }

    @Test
    public void urlDialogOpensTheServerOrResetsIt() {
        App.instance.getSharedPreferences("cache", 0).edit().putString("adm_url", "http://127.0.0.1:7/").putString("app_urls", "x").commit();
        HomeActivity home = start(HomeActivity.class, null);
        assertEquals("http://127.0.0.1:7/", ((TextView) child(home, 1)).getText().toString());
        child(home, 2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive).performClick();
        assertEquals("http://127.0.0.1:7/", shadowOf(home).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.negative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(App.instance.getSharedPreferences("cache", 0).getAll().isEmpty());
        assertEquals("http://127.0.0.1:8080/", ((TextView) child(home, 1)).getText().toString());
    }

    @Test
    public void crashScreenRestartsTheLauncherScreen() {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent crash = shadowOf(App.instance).getNextStartedActivity();
        CrashActivity activity = start(CrashActivity.class, crash);
        child(activity, 0).performClick();
        assertFalse(child(activity, 0).isEnabled());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        DefaultErrorActivity error = start(DefaultErrorActivity.class, crash);
        child(error, 0).performClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) details.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text.contains("IllegalStateException: boom"));
        details.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(text, App.instance.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void danmuSettingFlips() {
        SettingDanmuActivity settings = start(SettingDanmuActivity.class, null);
        assertEquals("关", settings.binding.statusText.getText().toString());
        settings.binding.statusText.performClick();
        assertEquals("开", settings.binding.statusText.getText().toString());
        settings.binding.statusText.performClick();
        assertEquals("关", settings.binding.statusText.getText().toString());
    }

    @Test
    public void datePickerTogglesItsInputMode() {
        r_2 picker = new r_2(App.instance);
        picker.Y0.performClick();
        assertFalse(picker.a1.isEnabled());
        assertEquals(1, picker.shownMode);
        picker.selector.selection = 0L;
        picker.Y0.performClick();
        assertTrue(picker.a1.isEnabled());
        assertEquals(0, picker.shownMode);
        assertEquals("text input", picker.Y0.getContentDescription());
    }
}
