/*
 * Keeps an overlay's visible flag, which delayedTask clears, and posts delayed tasks to the main
 * thread.
 */
package controls;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

public final class ControlsOverlay {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public boolean visible = true;
    public final Runnable delayedTask = () -> visible = false;

    public void schedule(Runnable task, long delayMs) {
        // A new Handler on the main looper is made for each call, so tasks run on the main thread
        // whatever thread schedules them.
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
