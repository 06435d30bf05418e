/*
 * Parses and formats date strings with SimpleDateFormat and the ThreeTen backport. Static
 * interface methods forward to the single Formatter instance, and several Formatter parse paths
 * end in parseDate$default, which fills in the pattern and UTC flag from a bit mask before
 * parsing. Each call builds its own formatter object, so no formatter state is shared between
 * calls or threads. A ParseException reaches callers unchecked through rethrow, except in
 * parseUtcDate, which returns null.
 */
package app.ui.text2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public interface DateFormatter {
    public static final Formatter formatter = Formatter.INSTANCE;
    public static final Formatter INSTANCE = Formatter.INSTANCE;

    /**
     * Reads the default ISO-like pattern as UTC; see Formatter.parseDate(String).
     */
    static Date parseDate(String str) {
        return formatter.parseDate(str);
    }

    static Date parse(String str) {
        // Callers pass a nullable date (e.g. a classroom never refreshed); null parses to null.
        return str == null ? null : formatter.parseDate(str);
    }

    /**
     * The pattern comes first, then the date text in the default pattern.
     */
    static String formatDate(String str, String str2) {
        return formatter.formatDateValue(str, str2);
    }

    public static final class Formatter {

        public static final Formatter INSTANCE = new Formatter();

        /**
         * Formats in the device's default time zone and locale.
         */
        public final String formatDate(Date date, String str) {
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(str, "format");
            String format = new SimpleDateFormat(str, Locale.getDefault()).format(date);
            Intrinsics.checkNotNullExpressionValue(format, "formatter.format(date)");
            return format;
        }

        public final String formatDate(String str, String str2) {
            return formatDateValue(str, str2);
        }

        public final String format(Date date) {
            return formatIsoDate(date);
        }

        public final Date parse(String str) {
            // A stat never refreshed has no date; null parses to null, as in DateFormatter.parse.
            return str == null ? null : parseDate(str);
        }

        /**
         * Mask 2 keeps the default pattern and the UTC flag passed here as true. The pattern's 'Z'
         * is a quoted literal, so the trailing Z is only matched, and setting UTC is what makes
         * the clock time count as UTC.
         */
        public final Date parseDate(String str) {
            return parseDate$default(this, str, null, true, 2);
        }

        /**
         * Mask 4 forces the UTC flag to false, so text in the caller's pattern is read in the
         * device's default zone.
         */
        public final Date parseDate(String str, String str2) {
            return parseDate$default(this, str, str2, false, 4);
        }

        public final String formatDateValue(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "format");
            Intrinsics.checkNotNullParameter(str2, "dateValue");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.getDefault());
            // Mask 2 keeps the default pattern and reads the text as UTC; unparseable input throws
            // rather than reaching the empty result.
            Date date = Formatter.parseDate$default(DateFormatter.formatter, str2, null, true, 2);
            if (date == null) {
                return "";
            }
            // The instant parsed as UTC is printed in the device's default zone, so the clock time
            // shifts by the local offset. For example, a 12:00 UTC value with pattern HH:mm prints
            // 14:00 on a UTC+2 device.
            String format = simpleDateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(format, "formatter.format(it)");
            return format;
        }

        public final String formatIsoDate(Date date) {
            Intrinsics.checkNotNullParameter(date, "date");
            // Unquoted Z prints the device zone's numeric offset, such as +0200, next to the local
            // clock time.
            String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).format(date);
            Intrinsics.checkNotNullExpressionValue(format, "format.format(date)");
            return format;
        }

        public final String formatWithZone(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "format");
            Intrinsics.checkNotNullParameter(str2, "dateValue");
            TimeZone timeZone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getDefault()");
            // The device zone id is turned into a ThreeTen ZoneId. OffsetDateTime.parse expects
            // ISO text with an offset and throws DateTimeParseException otherwise.
            // atZoneSameInstant keeps the instant, so 10:00+00:00 becomes 12:00 in a UTC+2 zone
            // before ofPattern formats it.
            ZoneId zone = ZoneId.of(timeZone.getID());
            OffsetDateTime offsetDateTime = OffsetDateTime.parse(str2);
            ZonedDateTime zonedDateTime = offsetDateTime.atZoneSameInstant(zone);
            Intrinsics.checkNotNullExpressionValue(zonedDateTime, "OffsetDateTime.parse(dat\u2026).atZoneSameInstant(zone)");
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(str);
            Intrinsics.checkNotNullExpressionValue(dateTimeFormatter, "DateTimeFormatter.ofPattern(format)");
            org.threeten.bp.jdk8.Jdk8Methods.requireNonNull(dateTimeFormatter, "formatter");
            String formatted = dateTimeFormatter.format(zonedDateTime);
            Intrinsics.checkNotNullExpressionValue(formatted, "dateTime.format(dateFormat)");
            return formatted;
        }

        public final String reformat(String str, String str2, String str3) {
            Intrinsics.checkNotNullParameter(str, "dateValue");
            Intrinsics.checkNotNullParameter(str2, "originalFormat");
            Intrinsics.checkNotNullParameter(str3, "newFormat");
            // Both formatters use the default zone, so the clock fields carry over unchanged and
            // only the layout changes.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str2, Locale.getDefault());
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(str3, Locale.getDefault());
            SimpleDateFormat simpleDateFormat3 = simpleDateFormat2;
            String format;
            try {
                format = simpleDateFormat3.format(simpleDateFormat.parse(str));
            } catch (ParseException e) {
                throw rethrow(e);
            }
            Intrinsics.checkNotNullExpressionValue(format, "newFormatter.format(date)");
            return format;
        }

        // Bit 2 of i leaves str2 at its default pattern, bit 4 leaves z at false.
        public static Date parseDate$default(Formatter formatter, String str, String str2, boolean z, int i) {
            if ((i & 2) != 0) {
                str2 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
            }
            if ((i & 4) != 0) {
                z = false;
            }
            Intrinsics.checkNotNullParameter(str, "dateValue");
            Intrinsics.checkNotNullParameter(str2, "format");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str2, Locale.getDefault());
            if (z) {
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                return simpleDateFormat.parse(str);
            } catch (ParseException e) {
                throw rethrow(e);
            }
        }

        public final Date parseUtcDate(String str) {
            if (str != null) {
                try {
                    // The pattern has no fraction or zone part. DateFormat.parse(String) ignores
                    // text after the seconds, so a full ISO string with milliseconds and Z still
                    // parses, read as UTC. Any exception ends in null.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss", Locale.getDefault());
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date parse = simpleDateFormat.parse(str);
                    if (parse != null) {
                        return new Date(parse.getTime());
                    }
                } catch (Exception e) {
                    return null;
                }
            }
            return null;
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the same exception object propagates; the
            // RuntimeException return type only lets callers write throw rethrow(e).
            throw (T) thrown;
        }
    }
}
