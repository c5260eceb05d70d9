/*
 * Inflates the login layout and holds its username field, password field and login button, each
 * looked up once.
 */
package com.wanjiavip.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zhiyun4k.android.tv.R;

public final class LoginBinding {
    public final View root;
    public final EditText usernameField, passwordField;
    public final Button login;

    private LoginBinding(View root) {
        this.root = root;
        usernameField = root.findViewById(R.id.usernameField);
        passwordField = root.findViewById(R.id.passwordField);
        login = root.findViewById(R.id.login);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // No parent is given; LoginDialog sets root as its dialog's view.
        return new LoginBinding(inflater.inflate(R.layout.dialog_login, null));
    }
}
