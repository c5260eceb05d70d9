/*
 * Builds the player screen in code: the link from the url extra, a PlayerControlView bound to one
 * PlaybackPlayer, the subtitle path and a subtitle button. Each tap on that button opens a new
 * SubtitleDialog, with this activity as both host and listener. ResultCallback later writes the
 * chosen file's path into subtitleTarget. As an OptionDialog.Listener the activity also toggles
 * that text's visibility, and startPlayback is the entry point that passes the link.
 */
package com.wanjiavip.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import app.backevent.MenuActivity;
import dialog.OptionDialog;
import dialog.SubtitleDialog;
import media.PlaybackPlayer;

/** The player screen: the link it plays, its controls and the subtitle file. */
public class VideoActivity extends MenuActivity implements OptionDialog.Listener {
    /**
     * One player per activity, created with it and handed to the control view.
     */
    public final PlaybackPlayer player = new PlaybackPlayer();
    public TextView subtitleTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        player.commands.add(29);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView url = new TextView(this);
        // A missing extra gives null, which a TextView shows as empty text.
        url.setText(getIntent().getStringExtra("url"));
        subtitleTarget = new TextView(this);
        Button subtitle = new Button(this);
        subtitle.setText("字幕");
        subtitle.setOnClickListener(view -> new SubtitleDialog(this, this).dialog.show());
        root.addView(url);
        root.addView(new PlayerControlView(this, player));
        root.addView(subtitleTarget);
        root.addView(subtitle);
        setContentView(root);
    }

    public static void startPlayback(Activity activity, String url, boolean newTask) {
        Intent intent = new Intent(activity, VideoActivity.class).putExtra("url", url);
        // newTask adds FLAG_ACTIVITY_NEW_TASK; without it the screen joins the caller's task.
        activity.startActivity(newTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent);
    }

    // The subtitle options: 0 shows the subtitle, any other choice hides it.
    @Override
    public void onChoiceSelected(int choice) {
        subtitleTarget.setVisibility(choice == 0 ? View.VISIBLE : View.GONE);
    }
}
