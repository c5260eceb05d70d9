/*
 * Checks the two comparator singletons, AscendingOrder.ascending and DescendingOrder.descending.
 * Each sorts Integers its way, reversed() returns the other singleton instead of a new comparator,
 * and a null argument raises NullPointerException naming its parameter.
 */
package sort.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrderTest {
    @Test
    @SuppressWarnings("unchecked")
    public void sortsBothWaysAndRejectsNulls() {
        List<Integer> list = new ArrayList<>(Arrays.asList(2, 3, 1));
        list.sort(AscendingOrder.ascending);
        assertEquals(Arrays.asList(1, 2, 3), list);
        list.sort(DescendingOrder.descending);
        assertEquals(Arrays.asList(3, 2, 1), list);
        assertSame(DescendingOrder.descending, AscendingOrder.ascending.reversed());
        assertSame(AscendingOrder.ascending, DescendingOrder.descending.reversed());
        // Nulls are checked per argument position, so the message names whichever side, a or b, is
        // null.
        assertEquals("a must not be null", assertThrows(NullPointerException.class,
                () -> AscendingOrder.ascending.compare(null, 1)).getMessage());
        assertEquals("b must not be null", assertThrows(NullPointerException.class,
                () -> DescendingOrder.descending.compare(1, null)).getMessage());
    }
}
