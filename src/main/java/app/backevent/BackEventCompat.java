/*
 * Copies the touch position, progress and swipe edge of a platform BackEvent into immutable public
 * fields at construction. Each value is read through BackEventHelper.INSTANCE, so later code holds
 * plain floats and an int rather than the platform object. toString prints them in touch,
 * progress, edge order.
 */
package app.backevent;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    /**
     * A null event fails the Kotlin null check before any field is read.
     */
    public BackEventCompat(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        BackEventHelper backEventHelper = BackEventHelper.INSTANCE;
        this.touchX = backEventHelper.getTouchX(backEvent);
        this.touchY = backEventHelper.getTouchY(backEvent);
        this.progress = backEventHelper.getProgress(backEvent);
        this.swipeEdge = backEventHelper.getSwipeEdge(backEvent);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BackEventCompat{touchX=");
        builder.append(this.touchX);
        builder.append(", touchY=");
        builder.append(this.touchY);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", swipeEdge=");
        builder.append(this.swipeEdge);
        builder.append('}');
        return builder.toString();
    }
}
