// Stand-in for media3's DefaultTimeBar: keeps the scrubber's scale, padding and scrubbing state; draws nothing.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DefaultTimeBar extends View {
    public final ValueAnimator scrubberScalingAnimator = ValueAnimator.ofFloat(0f, 1f);
    public float scrubberScale = 1f;
    public boolean scrubberPaddingDisabled;
    public final Rect seekBounds = new Rect();
    public boolean scrubbing;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    // Hides the scrubber, with or without its padding.
    public void hideScrubber(boolean disablePadding) {
        scrubberPaddingDisabled = disablePadding;
        scrubberScale = 0f;
    }

    public void stopScrubbing(boolean canceled) {
        // Ignores canceled; media3 passes it to its scrub listeners, which this stub lacks.
        scrubbing = false;
    }
}
