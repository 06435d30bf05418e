/*
 * Tells whether a date, given as a Date or as text in DateFormatter's default pattern, lies
 * strictly after the current time.
 */
package app.ui.text2;

import java.util.Date;

public interface FutureDateChecker {
    Checker checker = Checker.INSTANCE;
    Checker DateUtilsInstance = Checker.INSTANCE;

    static boolean isInFuture(String str) {
        return checker.isInFuture(str);
    }

    final class Checker {

        public static final Checker INSTANCE = new Checker();

        public final boolean isInFuture(Date date) {
            return isInFuture$default(this, null, date, 1);
        }

        public final boolean isInFuture(String str) {
            return isInFuture$default(this, str, null, 2);
        }

        // Bit 1 of i leaves str at its default, bit 2 leaves date at its default.
        public static boolean isInFuture$default(Checker checker, String str, Date date, int i) {
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                date = null;
            }
            // A non-null date takes precedence over the string. Otherwise null text gives false,
            // and other text is parsed as UTC; unparseable text throws ParseException unchecked. A
            // time equal to now does not count as future.
            Date now = new Date();
            if (date != null) {
                return date.compareTo(now) > 0;
            }
            if (str == null) {
                return false;
            }
            Date parsedDate = DateFormatter.Formatter.parseDate$default(DateFormatter.formatter, str, null, true, 2);
            return parsedDate != null && parsedDate.compareTo(now) > 0;
        }
    }
}
