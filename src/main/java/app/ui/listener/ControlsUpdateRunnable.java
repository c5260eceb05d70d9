/*
 * Runs one deferred step on a ControlsController, chosen by kind, for posting to a view or
 * handler. Kinds 0 to 2 call into the controller, and any other kind brings the root, time bar
 * margin, scrubber and child views in line with the controller's visible flag.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.zhiyun4k.android.tv.R;

public final class ControlsUpdateRunnable implements Runnable {
    public final int kind;
    public final ControlsController controller;

    public ControlsUpdateRunnable(ControlsController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                controller.updateControls();

                break;
            case 1:
                controller.hideAnimator.start();
                break;
            case 2:
                controller.applyVisibility(2);
                break;
            default:
                // When visible is true, the root is shown, the time bar has no bottom margin, the
                // scrubber is hidden and time bar children become INVISIBLE. When it is false, the
                // root is INVISIBLE, the margin comes back and every child is VISIBLE.
                ControlsController c = controller;

                if (c.controlsRoot != null) {
                    c.controlsRoot.setVisibility(c.visible ? View.VISIBLE : View.INVISIBLE);
                }
                if (c.timeBar != null) {
                    int defaultBottomMarginPx =
                            c.owner.getResources()
                                    .getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);

                    ViewGroup.MarginLayoutParams timeBarParams =
                            (ViewGroup.MarginLayoutParams) c.timeBar.getLayoutParams();
                    if (timeBarParams != null) {
                        // The default bottom margin is read from resources on every run, so a
                        // change to the dimension resource takes effect without caching.
                        timeBarParams.bottomMargin = c.visible ? 0 : defaultBottomMarginPx;
                        c.timeBar.setLayoutParams(timeBarParams);
                    }

                    if (c.timeBar instanceof DefaultTimeBar) {
                        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) c.timeBar;

                        if (c.visible) {
                            defaultTimeBar.hideScrubber(true);
                        } else if (c.timeBarMode == 1) {
                            defaultTimeBar.hideScrubber(false);

                        } else if (c.timeBarMode != 3) {
                            // reset the scrubber to full size
                            if (defaultTimeBar.scrubberScalingAnimator.isStarted()) {
                                defaultTimeBar.scrubberScalingAnimator.cancel();
                            }
                            defaultTimeBar.scrubberPaddingDisabled = false;
                            defaultTimeBar.scrubberScale = 1.0F;
                            defaultTimeBar.invalidate(defaultTimeBar.seekBounds);
                        }
                    }
                }
                for (View view : c.children) {
                    view.setVisibility(
                            c.visible && c.isTimeBarChild(view) ? View.INVISIBLE : View.VISIBLE);
                }
        }
    }
}
