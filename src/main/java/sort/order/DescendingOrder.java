package sort.order;

import java.util.Comparator;

import common.Strings;

/**
 * Reverses by swapping operands rather than negating, so a compareTo returning Integer.MIN_VALUE
 * cannot overflow.
 */
public final class DescendingOrder<T extends Comparable<? super T>> implements Comparator<T> {

    public final int compare(T a, T b) {
        Strings.checkNotNull(a, "a");
        Strings.checkNotNull(b, "b");
        return b.compareTo(a);
    }

    @Override
    public final Comparator<T> reversed() {
        return AscendingOrder.ascending;
    }

    public static final DescendingOrder descending = new DescendingOrder();
}
