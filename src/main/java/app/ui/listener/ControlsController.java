/*
 * Fades and shows a player control overlay and tracks whether the overlay is narrow. The
 * constructor wires a fade-out animator and a width watcher. updateControls shows the controls and
 * posts a hide runnable for 5000 ms later, and the end of the fade posts the hidden runnable. The
 * public fields visible and timeBarMode are shared with the ControlsUpdateRunnable instances, each
 * built with a mode number, which run on the owner's queue.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

// Lays out the player controls of its owner: minimal controls when narrow, hidden after a timeout.
public final class ControlsController {
    public final View owner, controlsRoot, timeBar, extraControls;
    public final View[] children;
    public final ObjectAnimator hideAnimator;
    public boolean visible;
    // 0 shown, 1 progress only, 2 hidden, 3 hiding
    public int timeBarMode;
    /**
     * Kept as fields so that updateControls can remove these exact posts with removeCallbacks.
     */
    private final Runnable hide = new ControlsUpdateRunnable(this, 1), hidden = new ControlsUpdateRunnable(this, 2);

    public ControlsController(View owner, View controlsRoot, View timeBar, View extraControls, View... children) {
        this.owner = owner;
        this.controlsRoot = controlsRoot;
        this.timeBar = timeBar;
        this.extraControls = extraControls;
        this.children = children;
        hideAnimator = ObjectAnimator.ofFloat(owner, "alpha", 1f, 0f);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                owner.post(hidden);
            }
        });
        // the minimal controls take over below 240dp
        owner.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            // Changes to height alone are skipped. At density 2 the limit is 480 px, so a width of
            // 400 sets visible to true and a width of 600 sets it to false.
            if (r - l != oldR - oldL) {
                visible = r - l < 240 * v.getResources().getDisplayMetrics().density;
                v.post(new ControlsUpdateRunnable(this, 3));
            }
        });
        // Posted rather than run, so the first update happens after the constructor has returned.
        owner.post(new ControlsUpdateRunnable(this, 0));
    }

    // Shows the controls and restarts the hide timeout.
    public void updateControls() {
        // Cancelling a running animator also calls onAnimationEnd, which posts hidden. Removing
        // hidden after the cancel drops that post, so these steps must stay in this order.
        hideAnimator.cancel();
        owner.removeCallbacks(hide);
        owner.removeCallbacks(hidden);
        applyVisibility(0);
        // Each call restarts the 5000 ms timeout, because the earlier hide post was removed above.
        owner.postDelayed(hide, 5000);
    }

    public void applyVisibility(int mode) {
        timeBarMode = mode;
        owner.setAlpha(1f);
        // Mode 2 uses INVISIBLE, so the owner keeps its layout space, and every other mode shows
        // it. The alpha reset above undoes any fade from hideAnimator.
        owner.setVisibility(mode == 2 ? View.INVISIBLE : View.VISIBLE);
    }

    public boolean isTimeBarChild(View view) {
        // Matches any view that shares timeBar's parent, timeBar itself included; two views that
        // both have no parent also match.
        return view.getParent() == timeBar.getParent();
    }

    // The overflow button inside the extra controls hides them; the other shows them.
    public static void handleClick(ControlsController c, View view) {
        c.extraControls.setVisibility(view.getParent() == c.extraControls ? View.GONE : View.VISIBLE);
    }
}
