/*
 * Turns ISO-8601 timestamp text into epoch milliseconds through one shared parser, also reachable
 * as ServerClock.PARSER.
 */
package app.media.uri;

import org.threeten.bp.Instant;

import kotlin.jvm.internal.Intrinsics;

public interface ServerClock {

  TimestampParser PARSER = TimestampParser.INSTANCE;

  final class TimestampParser {
    public static final TimestampParser INSTANCE = new TimestampParser();

    /** Parses an ISO-8601 instant and returns it as epoch milliseconds. */
    public final long parseToMillis(String timeStamp) {
      Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
      // Malformed text throws DateTimeParseException here; toEpochMilli throws ArithmeticException
      // if the instant overflows a long of milliseconds.
      Instant instant = Instant.parse(timeStamp);
      return instant.toEpochMilli();
    }
  }
}
