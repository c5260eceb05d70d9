/*
 * Handles a click on one row of a RecyclerView adapter, using the row position fixed when the
 * listener was made. Kind 0 applies a playback speed from the player settings list, and any other
 * kind hands the position to a SelectableAdapter's callback.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import playback.SelectableAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind, position;
    public final RecyclerView.Adapter adapter;

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                androidx.media3.ui.PlayerControlView.PlaybackSpeedAdapter adapter1 = (androidx.media3.ui.PlayerControlView.PlaybackSpeedAdapter) adapter;

                // Clicking the speed that is already selected skips setPlaybackSpeed, but the
                // settings window is dismissed in both cases.
                if (position != adapter1.selectedIndex) {
                    androidx.media3.ui.PlayerControlView.setPlaybackSpeed(adapter1.view, adapter1.playbackSpeeds[position]);
                }

                adapter1.view.settingsWindow.dismiss();

                break;
            default:
                // Every kind other than 0 lands here, so the adapter passed in must be a
                // SelectableAdapter; the stored position is used as it is, even if the list has
                // changed since the listener was bound.
                SelectableAdapter adapter2 = (SelectableAdapter) adapter;

                adapter2.callback.select(position);
        }
    }
}
