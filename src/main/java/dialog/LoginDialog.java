/*
 * Shows the login form in an AlertDialog. The login button goes to an ActionClickListener with
 * mode 12, and login stores an account and closes the dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import app.ui.listener.ActionClickListener;
import com.wanjiavip.android.tv.databinding.LoginBinding;

/** Keeps the account for the app; there is no sign-in server here. */
public final class LoginDialog {
    public final LoginBinding form;
    public final AlertDialog dialog;

    public LoginDialog(Context context) {
        form = LoginBinding.inflate(LayoutInflater.from(context));
        form.login.setOnClickListener(new ActionClickListener(this, 12));
        dialog = new AlertDialog.Builder(context).setView(form.root).create();
    }

    public void login(String account) {
        // Only the account string passed in is stored, under the key account; the password field
        // is not read here.
        prefs.Prefs.put("account", account);
        dialog.dismiss();
    }
}
