/*
 * Comparator that orders dates written as strings. Id 0 compares plain String elements, and id 1
 * compares kotlin.Pair elements by their first component. Both parse through
 * DateFormatter.formatter and order the results with compareValues.
 */
package unnamed;

import app.ui.text2.DateFormatter;

import java.util.Comparator;
import java.util.Date;

public final class DateStringComparator<T>
implements Comparator<T> {
    // Selects which merged lambda body runs.
    public final int id;

    @Override
    public final int compare(T first, T second) {
        switch (this.id) {
            case 0: {
                String string = (String)first;
                // Each call parses both strings again with nothing cached, so a sort parses the
                // same string several times.
                Date date = DateFormatter.formatter.parse(string);
                String string2 = (String)second;
                return kotlin.comparisons.ComparisonsKt.compareValues(date, DateFormatter.formatter.parse(string2));
            }
            case 1: {
                kotlin.Pair firstPair = (kotlin.Pair)first;
                Date date = DateFormatter.formatter.parse((String)firstPair.getFirst());
                kotlin.Pair secondPair = (kotlin.Pair)second;
                return kotlin.comparisons.ComparisonsKt.compareValues(date, DateFormatter.formatter.parse((String)secondPair.getFirst()));
            }
            // Other ids throw NullPointerException.
            default: {
                throw null;
            }
        }
    }

    public DateStringComparator(int id) {
        this.id = id;
    }
}
