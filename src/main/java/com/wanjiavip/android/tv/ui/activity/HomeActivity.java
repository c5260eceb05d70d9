/*
 * Shows the app name, the server address in use and a button that opens UrlDialog. The address
 * text is filled by reload, which onCreate calls last, after the view exists; calling reload again
 * refreshes it. Each click builds a new UrlDialog and hands it a UrlCallback, which leads back to
 * this activity through its Listener.
 */
package com.wanjiavip.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.Routes;
import app.backevent.MenuActivity;
import com.zhiyun4k.android.tv.R;
import dialog.UrlDialog;

public class HomeActivity extends MenuActivity {
    private TextView server;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        server = new TextView(this);
        Button url = new Button(this);
        url.setText("URL");
        url.setOnClickListener(new Listener(this));
        root.addView(title);
        root.addView(server);
        root.addView(url);
        setContentView(root);
        // Must come after server is created, because reload writes to it.
        reload();
    }

    // Shows the app server that the app now uses.
    public void reload() {
        server.setText(Routes.Tabs.instance.resolveUrl("/"));
    }

    /** Opens the server address dialog. */
    public static final class Listener implements View.OnClickListener {
        public final HomeActivity activity;

        Listener(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            new UrlDialog(activity, new UrlCallback(this)).dialog.show();
        }

        public static final class UrlCallback {
            /**
             * Through listener.activity, whoever holds this callback can reach the HomeActivity.
             */
            public final Listener listener;

            UrlCallback(Listener listener) {
                this.listener = listener;
            }
        }
    }
}
