package unnamed;

import app.ui.text2.DateFormatter;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders t.k values by the date parsed from each one's o field. Ids 0 and 1 behave the same.
 */
public final class DateComparator<T>
implements Comparator<T> {
    // Selects which merged lambda body runs.
    public final int id;

    @Override
    public final int compare(T first, T second) {
        switch (this.id) {
            case 0: {
                // Both sides are parsed on every comparison, so sorting 8 items means roughly 24
                // comparisons and 48 parses.
                t.k firstPair = (t.k)first;
                Date date = DateFormatter.formatter.parse((String)firstPair.o);
                t.k secondPair = (t.k)second;
                return g0.c.t.j.c.I(date, DateFormatter.formatter.parse((String)secondPair.o));
            }
            case 1: {
                t.k firstPair = (t.k)first;
                Date date = DateFormatter.formatter.parse((String)firstPair.o);
                t.k secondPair = (t.k)second;
                return g0.c.t.j.c.I(date, DateFormatter.formatter.parse((String)secondPair.o));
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
