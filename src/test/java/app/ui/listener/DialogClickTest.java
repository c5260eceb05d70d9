package app.ui.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.wanjiavip.android.tv.App;
import com.wanjiavip.android.tv.ui.activity.HomeActivity;
import com.zhiyun4k.android.tv.R;
import dialog.CancelDialog;
import dialog.ConfirmDialog;
import dialog.InputDialog;
import dialog.LoginDialog;
import dialog.PermissionDialog;
import dialog.SearchDialog;
import input.SearchBox;
import payment.PaymentDialog;
import tracking.Tracker;

@RunWith(RobolectricTestRunner.class)
public class DialogClickTest {
    private final Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void textDialogsHandOnTrimmedTextAndClose() {
        List<String> got = new ArrayList<>();
        ConfirmDialog confirm = new ConfirmDialog(activity, got::add);
        confirm.dialog.show();
        confirm.binding.input.setText(" a ");
        confirm.binding.positive.performClick();
        InputDialog input = new InputDialog(activity, got::add);
        input.dialog.show();
        input.binding.input.setText(" b ");
        input.binding.positive.performClick();
        CancelDialog cancel = new CancelDialog(activity, () -> got.add("cancelled"));
        click(cancel.dialog, R.id.positive);
        assertEquals(List.of("a", "b", "cancelled"), got);
        assertFalse(confirm.dialog.isShowing() || input.dialog.isShowing() || cancel.dialog.isShowing());

        ConfirmDialog confirm2 = new ConfirmDialog(activity, got::add);
        InputDialog input2 = new InputDialog(activity, got::add);
        CancelDialog cancel2 = new CancelDialog(activity, () -> got.add("x"));
        for (Dialog dialog : List.of(confirm2.dialog, input2.dialog, cancel2.dialog)) {
            click(dialog, R.id.negative);
            assertFalse(dialog.isShowing());
        }
        assertEquals(3, got.size());
    }

    @Test
    public void searchHandsOnOnlyNonBlankKeywords() {
        List<String> got = new ArrayList<>();
        SearchDialog search = new SearchDialog(activity, got::add);
        search.binding.inputField.setText("  ");
        search.binding.search.performClick();
        search.binding.inputField.setText(" news ");
        search.binding.search.performClick();
        assertEquals(List.of("news"), got);
        assertEquals("news", search.binding.list.getText().toString());

        SearchBox box = new SearchBox(activity, null);
        box.inputField.setText("abc");
        ((Button) box.getChildAt(1)).performClick();
        assertEquals("", box.inputField.getText().toString());
        assertTrue(box.inputField.hasFocus());
    }

    @Test
    public void paymentRecordsTheChoiceAndCloses() {
        Tracker tracker = new Tracker();
        PaymentDialog cancel = new PaymentDialog(activity, tracker);
        click(cancel.dialog, R.id.negative);
        PaymentDialog wechat = new PaymentDialog(activity, tracker);
        click(wechat.dialog, R.id.positive);
        assertEquals(List.of("cancel", "wechat"), tracker.events);
        assertFalse(cancel.dialog.isShowing() || wechat.dialog.isShowing());
    }

    @Test
    public void loginNeedsLongEnoughUsernameAndPassword() {
        LoginDialog login = new LoginDialog(activity);
        login.dialog.show();
        login.form.usernameField.setText("user");
        login.form.passwordField.setText("123456");
        login.form.login.performClick();
        assertEquals("账号/密码不能小于6位", ShadowToast.getTextOfLatestToast());
        assertTrue(login.dialog.isShowing());
        login.form.usernameField.setText("user1");
        login.form.login.performClick();
        assertEquals("user1|123456", prefs().getString("account", null));
        assertFalse(login.dialog.isShowing());
    }

    @Test
    public void permissionIsAskedAndTheAnswerActsOnTheDialog() {
        PermissionDialog denied = new PermissionDialog(activity);
        click(denied.dialog, R.id.positive);
        assertTrue(denied.dialog.isShowing());
        click(denied.dialog, R.id.negative);
        assertFalse(denied.dialog.isShowing());
        shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionDialog granted = new PermissionDialog(activity);
        click(granted.dialog, R.id.positive);
        assertFalse(granted.dialog.isShowing());
    }

    static void click(Dialog dialog, int id) {
        dialog.show();
        dialog.findViewById(id).performClick();
    }
}
