// Stand-in for media3's DefaultTimeBar: keeps the scrubber's scale, padding and scrubbing state; draws nothing.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DefaultTimeBar extends View {
    public final ValueAnimator T = ValueAnimator.ofFloat(0f, 1f);
    public float U = 1f;
    public boolean V;
    public final Rect a = new Rect();
    public boolean scrubbing;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    // Hides the scrubber, with or without its padding.
    public void d(boolean disablePadding) {
        V = disablePadding;
        U = 0f;
    }

    // Stops scrubbing.
    public void h(boolean canceled) {
        scrubbing = false;
    }
}
