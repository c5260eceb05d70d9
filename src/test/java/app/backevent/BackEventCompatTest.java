/*
 * Builds a platform BackEvent through BackEventHelper, then checks two things: BackEventCompat
 * keeps its touch position, progress and swipe edge, as its toString shows, and a null event is
 * refused with NullPointerException.
 */
package app.backevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.window.BackEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackEventCompatTest {
    @Test
    public void snapshotKeepsTheEventValues() {
        BackEventCompat event = new BackEventCompat(BackEventHelper.INSTANCE.createBackEvent(1f, 2f, 0.5f, 1));
        assertEquals("BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=1}", event.toString());
        assertThrows(NullPointerException.class, () -> new BackEventCompat(null));
    }
}
