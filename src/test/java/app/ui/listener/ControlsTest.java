/*
 * Tests PlayerControlView driven by a PlaybackPlayer: how its layout changes with width, how its
 * controller hides the controls, and how the settings, speed and track menus and the overflow
 * buttons act on the player. show puts the view in an activity at a given width and a height of 9
 * px, then idles the main looper so layout runs. Tests then click rows of settingsView, the list
 * shown in settingsWindow, by child index, and idle the looper for simulated time so delayed hide
 * tasks fire.
 */
package app.ui.listener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.zhiyun4k.android.tv.R;

import java.time.Duration;

import media.PlaybackPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dialog.PlaybackHolder;

import playback.SelectableAdapter;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view takes the full window
     * width.
     */
    private static PlayerControlView show(int width) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerControlView view = new PlayerControlView(activity, new PlaybackPlayer());
        activity.setContentView(view, new ViewGroup.LayoutParams(width, 9));
        shadowOf(getMainLooper()).idle();
        return view;
    }

    @Test
    public void controlsLayOutAndHideAfterTimeout() {
        PlayerControlView view = show(100);
        ControlsController c = view.controller;
        DefaultTimeBar bar = (DefaultTimeBar) c.timeBar;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        assertEquals(View.VISIBLE, c.controlsRoot.getVisibility());
        // At 100 px the compact layout is used: no bottom margin on the time bar, scrubber padding
        // off, the settings button hidden and the overflow hide button shown.
        assertEquals(0, params.bottomMargin);
        assertTrue(bar.scrubberPaddingDisabled);
        assertEquals(View.INVISIBLE, view.settingsButton.getVisibility());
        assertEquals(View.VISIBLE, view.overflowHideButton.getVisibility());

        // Widening to 1000 px and laying out again switches to the full layout.
        view.getLayoutParams().width = 1000;
        view.requestLayout();
        shadowOf(getMainLooper()).idle();
        assertEquals(view.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom), params.bottomMargin);
        assertEquals(1f, bar.scrubberScale, 0f);
        assertFalse(bar.scrubberPaddingDisabled);
        assertEquals(View.VISIBLE, view.settingsButton.getVisibility());

        c.timeBarMode = 1;
        // Kind 3 with timeBarMode 1 shrinks the scrubber to scale 0.
        new ControlsUpdateRunnable(c, 3).run();
        assertEquals(0f, bar.scrubberScale, 0f);

        // Six seconds of simulated time is enough for the controller to hide: timeBarMode ends at
        // 2 and the whole view is invisible.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(2, c.timeBarMode);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void speedRowSetsSpeedAndClosesMenu() {
        PlayerControlView view = show(-1);
        view.displaySettingsWindow(view.playbackSpeedAdapter, view.settingsButton);
        // Row 4 of the speed page sets 1.5x and closes the menu.
        view.settingsView.getChildAt(4).performClick();
        assertEquals(1.5f, view.player.speed, 0f);
        assertFalse(view.settingsWindow.isShowing());

        view.displaySettingsWindow(view.playbackSpeedAdapter, view.settingsButton);
        // Choosing the speed already in effect still closes the menu.
        view.settingsView.getChildAt(4).performClick();
        assertFalse(view.settingsWindow.isShowing());
    }

    @Test
    public void settingsMenuOpensItsPagesAndSetsTracks() {
        PlayerControlView view = show(-1);
        PlaybackPlayer player = view.player;
        view.settingsButton.performClick();
        // Rows 0 and 1 of the main menu open the speed page and the audio track page.
        view.settingsView.getChildAt(0).performClick();
        assertSame(view.playbackSpeedAdapter, view.settingsView.getAdapter());
        view.settingsButton.performClick();
        view.settingsView.getChildAt(1).performClick();
        assertSame(view.audioTrackSelectionAdapter, view.settingsView.getAdapter());
        view.settingsAdapter.subTexts[1] = "English";
        // While command 29 is not in the player's commands, the first audio row keeps the window
        // open.
        view.settingsView.getChildAt(0).performClick();
        assertTrue(view.settingsWindow.isShowing());
        player.commands.add(29);
        // With 29 present the same row sets selectionFlags to 1, shows Auto on the main menu and
        // closes the window.
        view.settingsView.getChildAt(0).performClick();
        assertEquals(1, player.getTrackParameters().selectionFlags);
        assertEquals("Auto", view.settingsAdapter.subTexts[1]);
        assertFalse(view.settingsWindow.isShowing());
        view.displaySettingsWindow(view.textTrackSelectionAdapter, view.settingsButton);
        // An override added after the text page opens is cleared by the first text row, which also
        // sets trackType 3.
        player.getTrackParameters().overrides.put(3, 1);
        view.settingsView.getChildAt(0).performClick();
        assertEquals(3, player.getTrackParameters().trackType);
        assertTrue(player.getTrackParameters().overrides.isEmpty());
        assertFalse(view.settingsWindow.isShowing());

        view.overflowShowButton.performClick();
        assertEquals(View.VISIBLE, view.controller.extraControls.getVisibility());
        view.overflowHideButton.performClick();
        assertEquals(View.GONE, view.controller.extraControls.getVisibility());

        player.playbackState = 3;
        // With playbackState 3, this dialog's positive button sets playWhenReady.
        new PlaybackHolder(view.getContext(), player).dialog.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(player.playWhenReady);
    }

    @Test
    public void selectableRowHandsPositionToCallback() {
        int[] chosen = {-1};
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        list.setAdapter(new SelectableAdapter(new String[] {"a", "b"}, position -> chosen[0] = position));
        // Each row reports its adapter position to the callback, here 1 for b.
        list.getChildAt(1).performClick();
        assertEquals(1, chosen[0]);
    }
}
