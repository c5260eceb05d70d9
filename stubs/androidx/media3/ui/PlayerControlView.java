// Stand-in for media3's player control view: time bar, settings button and popup (speed, audio), track lists.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ActionClickListener;
import app.ui.listener.AdapterClickListener;
import app.ui.listener.ButtonClickListener;
import app.ui.listener.ControlsController;

import com.zhiyun4k.android.tv.R;

import java.util.Arrays;

import media.PlaybackPlayer;

public class PlayerControlView extends FrameLayout {
    public final PlaybackPlayer player;
    public final Button settingsButton, overflowShowButton, overflowHideButton;
    public final RecyclerView settingsView;
    public final PopupWindow settingsWindow;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter();
    public final PlaybackSpeedAdapter playbackSpeedAdapter = new PlaybackSpeedAdapter();
    public final AudioTrackSelectionAdapter audioTrackSelectionAdapter = new AudioTrackSelectionAdapter();
    public final TextTrackSelectionAdapter textTrackSelectionAdapter = new TextTrackSelectionAdapter();
    public final ControlsController controller;

    public PlayerControlView(Context context, PlaybackPlayer player) {
        super(context);
        this.player = player;
        playbackSpeedAdapter.view = audioTrackSelectionAdapter.view = textTrackSelectionAdapter.view = this;
        LinearLayout bar = new LinearLayout(context), extra = new LinearLayout(context);
        View minimal = new View(context);
        DefaultTimeBar timeBar = new DefaultTimeBar(context);
        bar.addView(timeBar, new LinearLayout.LayoutParams(0, -2, 1f));
        bar.addView(settingsButton = new Button(context));
        bar.addView(overflowShowButton = new Button(context));
        extra.addView(overflowHideButton = new Button(context));
        extra.setVisibility(GONE);
        addView(bar);
        addView(extra);
        addView(minimal);
        settingsWindow = new PopupWindow(settingsView = new RecyclerView(context, null), -2, -2, true);
        controller = new ControlsController(this, minimal, timeBar, extra, settingsButton, overflowShowButton, overflowHideButton);
        settingsButton.setText("Settings");
        overflowShowButton.setText("More");
        overflowHideButton.setText("Less");
        settingsButton.setOnClickListener(new ActionClickListener(this, 0));
        overflowShowButton.setOnClickListener(new ButtonClickListener(controller, 1));
        overflowHideButton.setOnClickListener(new ButtonClickListener(controller, 1));
    }

    // Shows the adapter's page in the settings popup below the anchor.
    public void displaySettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsWindow.dismiss();
        settingsView.setAdapter(adapter);
        settingsWindow.showAsDropDown(anchor);
    }

    public static void showSettings(PlayerControlView view) {
        view.displaySettingsWindow(view.settingsAdapter, view.settingsButton);
    }

    public static void setPlaybackSpeed(PlayerControlView view, float speed) {
        view.player.speed = speed;
        // Needs an exact match, so a speed not in the list gives a negative index; media3 instead
        // selects the closest listed speed and shows that speed's own label.
        view.playbackSpeedAdapter.selectedIndex = Arrays.binarySearch(view.playbackSpeedAdapter.playbackSpeeds, speed);
        view.settingsAdapter.subTexts[0] = speed + "x";
    }

    // Lists of text rows, one unless told otherwise.
    abstract static class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext()));
        }
    }

    // The settings list, speed then audio: each row shows its current choice.
    public final class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
        public final String[] subTexts = {"1.0x", getResources().getString(R.string.exo_track_selection_auto)};

        @Override
        public int getItemCount() {
            return 2;
        }

        @Override
        public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SettingViewHolder(PlayerControlView.this, new TextView(getContext()));
        }

        @Override
        public void onBindViewHolder(SettingViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(subTexts[position]);
        }
    }

    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final PlayerControlView view;

        SettingViewHolder(PlayerControlView view, View itemView) {
            super(itemView);
            this.view = view;
            itemView.setOnClickListener(new ButtonClickListener(this, 0));
        }
    }

    public static final class PlaybackSpeedAdapter extends TextListAdapter {
        public PlayerControlView view;
        public final float[] playbackSpeeds = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
        public int selectedIndex = 2;

        @Override
        public int getItemCount() {
            return playbackSpeeds.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(playbackSpeeds[position] + "x");
            holder.itemView.setOnClickListener(new AdapterClickListener(this, position, 0));
        }
    }

    // The audio list: its "auto" row.
    public static final class AudioTrackSelectionAdapter extends TextListAdapter {
        public PlayerControlView view;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(R.string.exo_track_selection_auto);
            holder.itemView.setOnClickListener(new ActionClickListener(this, 1));
        }
    }

    // The text list: its "none" row.
    public static final class TextTrackSelectionAdapter extends TextListAdapter {
        public PlayerControlView view;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(R.string.exo_track_selection_none);
            holder.itemView.setOnClickListener(new ActionClickListener(this, 2));
        }
    }
}
