/*
 * Orders Long values in ascending order by comparing with < rather than subtracting: 3 vs 7 gives
 * -1 and 7 vs 7 gives 0, while a null fails on unboxing.
 */
package app.analytics;

import java.util.Comparator;

public final class LongComparator implements Comparator {
    public static final LongComparator INSTANCE = new LongComparator();

    @Override
    public final int compare(Object first, Object second) {
        Long l = (Long) first;
        Long l2 = (Long) second;
        long longValue = l;
        long longValue2 = l2;
        return longValue < longValue2 ? -1 : longValue == longValue2 ? 0 : 1;
    }
}
