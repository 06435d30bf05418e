/*
 * Comparator over kotlin.Pair values, ordered by the date parsed from each pair's first element, a
 * String, through the shared DateFormatter.formatter. Ids 0 and 1 run the same body.
 */
package unnamed;

import app.ui.text2.DateFormatter;

import java.util.Comparator;
import java.util.Date;

public final class DateComparator<T>
implements Comparator<T> {
    // Selects which merged lambda body runs.
    public final int id;

    @Override
    public final int compare(T first, T second) {
        switch (this.id) {
            case 0: {
                kotlin.Pair firstPair = (kotlin.Pair)first;
                // Both sides are parsed afresh on every comparison, with nothing cached.
                // compareValues treats null as smaller than any non-null value, so a pair whose
                // date comes back null sorts first. Two pairs with dates A before B give a
                // negative result.
                Date date = DateFormatter.formatter.parse((String)firstPair.getFirst());
                kotlin.Pair secondPair = (kotlin.Pair)second;
                return kotlin.comparisons.ComparisonsKt.compareValues(date, DateFormatter.formatter.parse((String)secondPair.getFirst()));
            }
            case 1: {
                kotlin.Pair firstPair = (kotlin.Pair)first;
                Date date = DateFormatter.formatter.parse((String)firstPair.getFirst());
                kotlin.Pair secondPair = (kotlin.Pair)second;
                return kotlin.comparisons.ComparisonsKt.compareValues(date, DateFormatter.formatter.parse((String)secondPair.getFirst()));
            }
            default: {
                throw null;
            }
        }
    }

    public DateComparator(int id) {
        this.id = id;
    }
}
