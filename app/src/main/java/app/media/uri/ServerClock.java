package app.media.uri;

import l0.d.a.d;

import kotlin.jvm.internal.Intrinsics;

public interface ServerClock {

  TimestampParser PARSER = TimestampParser.INSTANCE;

  final class TimestampParser {
    public static final TimestampParser INSTANCE = new TimestampParser();

    /** Parses an ISO-8601 instant and returns it as epoch milliseconds. */
    public final long parseToMillis(String timeStamp) {
      Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
      d instant = d.E(timeStamp);
      long seconds = instant.o;
      // Negative seconds take the seconds + 1 branch with 1000 minus the millis; p / 1000000 drops
      // sub-millisecond digits.
      return seconds >= 0L
          ? t.a.a.a.u0.m.l1.a.O0(t.a.a.a.u0.m.l1.a.Q0(seconds, 1000L), instant.p / 1000000)
          : t.a.a.a.u0.m.l1.a.S0(t.a.a.a.u0.m.l1.a.Q0(seconds + 1L, 1000L), 1000L - instant.p / 1000000);
    }
  }
}
