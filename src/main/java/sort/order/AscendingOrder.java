package sort.order;

import java.util.Comparator;

import common.Strings;

/**
 * Natural order that rejects nulls. reversed() returns the shared descending singleton, so the two
 * stay paired.
 */
public final class AscendingOrder<T extends Comparable<? super T>> implements Comparator<T> {

    public final int compare(T a, T b) {
        Strings.checkNotNull(a, "a");
        Strings.checkNotNull(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator<T> reversed() {
        return DescendingOrder.descending;
    }

    public static final AscendingOrder ascending = new AscendingOrder();
}
