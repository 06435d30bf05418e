/*
 * Turns a past timestamp in milliseconds into localized relative-time text. formatTimeAgo reduces
 * the gap to the current clock to whole minutes, asks each TimeRange in declaration order whether
 * its matcher accepts that count, and reads the first match's key as a string resource by name.
 * Ranges that show a count either pass it straight as a format argument or go through
 * resolveStringResource, which picks a singular or plural resource by the rounded amount. A
 * resource name that does not resolve, or a count that no range accepts, yields an empty string
 * rather than an error.
 */
@file:JvmName("TimeAgoKt")

package app.ui.text2

import android.content.Context
import kotlin.math.roundToLong

/**
 * Picks the singular resource when amount is exactly 1 and the plural one otherwise. Both are
 * looked up by name among the app's string resources, where getIdentifier returns 0 for a missing
 * name, and that case yields an empty string.
 */
fun resolveStringResource(
    context: Context,
    singularStringName: String,
    pluralStringName: String,
    amount: Int,
): String = if (amount == 1)
        /**
         * The singular string is read with no format argument.
         */
        context.resources.getIdentifier(
            singularStringName,
            "string",
            context.packageName
        ).takeIf { it != 0 }
            ?.let { context.resources.getString(it) }
            ?: ""
    else {
        val amountWrapper: Int? = amount
        // The plural string receives amount as its one format argument, so a %d in it becomes the
        // number, for example 3.
        context.resources.getIdentifier(
            pluralStringName,
            "string",
            context.packageName
        ).takeIf { it != 0 }
            ?.let { identifier ->
                amountWrapper?.let { context.resources.getString(identifier, it) }
                    ?: context.resources.getString(identifier)
            }
            ?: ""
    }

fun formatTimeAgo(timestamp: Long, context: Context): String {
    // Whole minutes elapsed, with each division truncating toward zero: 150,000 ms gives 150 s,
    // then 2 minutes. A timestamp less than 60 s in the future still gives 0 and so NOW. One a
    // full minute or more ahead gives a negative count that no range matches.
    val timeDifferenceVal = (System.currentTimeMillis() - timestamp) / 1000 / 60
    val timeDifference = timeDifferenceVal

    return buildString {
        // The ranges are disjoint and together cover every count from 0 up, so at most one
        // matches. firstOrNull returns null only for a negative count, and buildString then
        // returns an empty string.
        TimeRange.entries.firstOrNull { timeRange ->
            timeRange.matcher.matches(timeDifference)
        }?.let { timeRange ->
            val stringName = timeRange.key
            append(
                when (timeRange) {
                    // Fixed text with no argument. The else branch below does the same for the
                    // one-minute, about-an-hour, one-day, one-week and about-a-month ranges.
                    TimeRange.NOW -> context.resources.getIdentifier(
                        stringName,
                        "string",
                        context.packageName
                    ).takeIf { it != 0 }
                        ?.let { context.resources.getString(it) }
                        ?: ""

                    // Passes the raw minute count, 2 to 44 in this range, as a Long format
                    // argument.
                    TimeRange.X_MINUTES_PAST -> context.resources.getIdentifier(
                        stringName,
                        "string",
                        context.packageName
                    ).takeIf { it != 0 }
                        ?.let { identifier ->
                            val timeDifferenceWrapper: Long? = timeDifference
                            timeDifferenceWrapper?.let { context.resources.getString(identifier, it) }
                                ?: context.resources.getString(identifier)
                        }
                        ?: ""

                    TimeRange.X_HOURS_PAST -> {
                        // Hours are rounded half up: 90 minutes is 1.5 and gives 2, and 1439 is
                        // about 23.98 and gives 24, so the amount here runs from 2 to 24.
                        resolveStringResource(
                            context = context,
                            singularStringName = "ml_timeago_aboutanhour_past",
                            pluralStringName = stringName,
                            amount = (timeDifference / 60f).roundToLong().toInt()
                        )
                    }

                    // Days follow the same rule: 2520 minutes is 1.75 days and gives 2, and 10079
                    // gives 7.
                    TimeRange.X_DAYS_PAST -> {
                        resolveStringResource(
                            context = context,
                            singularStringName = "ml_timeago_oneday_past",
                            pluralStringName = stringName,
                            amount = (timeDifference / 1440f).roundToLong().toInt()
                        )
                    }

                    // Weeks: 20160 minutes is exactly 2, and 43199 is about 4.29 and gives 4.
                    TimeRange.X_WEEKS_PAST -> {
                        resolveStringResource(
                            context = context,
                            singularStringName = "ml_timeago_oneweek_past",
                            pluralStringName = stringName,
                            amount = (timeDifference / 10_080f).roundToLong().toInt()
                        )
                    }

                    // Months here are 43,200 minutes, which is 30 days: 86,400 gives 2, and
                    // 525,599 is about 12.17 and gives 12.
                    TimeRange.X_MONTHS_PAST -> {
                        resolveStringResource(
                            context = context,
                            singularStringName = "ml_timeago_aboutamonth_past",
                            pluralStringName = stringName,
                            amount = (timeDifference / 43_200f).roundToLong().toInt()
                        )
                    }

                    // These three year ranges show fixed text with no count.
                    TimeRange.ABOUT_A_YEAR_PAST, TimeRange.OVER_A_YEAR_PAST, TimeRange.ALMOST_TWO_YEARS_PAST -> context.resources.getIdentifier(
                        stringName,
                        "string",
                        context.packageName
                    ).takeIf { it != 0 }
                        ?.let { context.resources.getString(it) }
                        ?: ""

                    // Years are 525,600 minutes, rounded half up: 1,051,200 minutes gives 2, and
                    // 1,314,000 is exactly 2.5 and gives 3. The Long count is the format argument.
                    TimeRange.X_YEARS_PAST -> context.resources.getIdentifier(
                        stringName,
                        "string",
                        context.packageName
                    ).takeIf { it != 0 }
                        ?.let { identifier ->
                            val years: Long? = (timeDifference / 525_600f).roundToLong()
                            years?.let { context.resources.getString(identifier, it) }
                                ?: context.resources.getString(identifier)
                        }
                        ?: ""

                    else -> context.resources.getIdentifier(
                        stringName,
                        "string",
                        context.packageName
                    ).takeIf { it != 0 }
                        ?.let { context.resources.getString(it) }
                        ?: ""
                }
            )
        }
    }
}

/**
 * Tests a minute count against one TimeRange; each entry supplies its own anonymous
 * implementation.
 */
interface TimeRangeMatcher {
    fun matches(timeDifference: Long): Boolean
}

/**
 * key names a string resource that is looked up by name at runtime, so renaming a resource without
 * updating key makes that range produce an empty string. Entry order is the order in which
 * formatTimeAgo tries the ranges.
 */
enum class TimeRange(
    val key: String,
    val matcher: TimeRangeMatcher, // A matcher to determine if timeDifference falls into this range
) {
    // Now - timeDifference is 0 minutes
    NOW(
        key = "ml_timeago_now",
        matcher = object : TimeRangeMatcher {
            // 0.99.toLong() truncates to 0, so the range is 0..0 and only a count of exactly 0
            // matches.
            override fun matches(timeDifference: Long): Boolean = timeDifference in 0..0.99.toLong()
        }
    ),

    // One minute ago - timeDifference is exactly 1 minute
    ONE_MINUTE_PAST(
        key = "ml_timeago_oneminute_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference == 1.toLong()
        }
    ),

    // X minutes ago - timeDifference is between 2 and 44 minutes
    X_MINUTES_PAST(
        key = "ml_timeago_xminutes_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 2..44
        }
    ),

    // About an hour ago - timeDifference is between 45 and 89 minutes
    ABOUT_AN_HOUR_PAST(
        key = "ml_timeago_aboutanhour_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 45..89
        }
    ),

    // X hours ago - timeDifference is between 90 minutes and 1439 minutes (23 hours 59 minutes)
    X_HOURS_PAST(
        key = "ml_timeago_xhours_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 90..1439
        }
    ),

    // One day ago - timeDifference is between 1440 and 2519 minutes (24 hours to 41 hours 59 minutes)
    ONE_DAY_PAST(
        key = "ml_timeago_oneday_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 1440..2519
        }
    ),

    // X days ago - timeDifference is between 2520 and 10079 minutes (42 hours to 7 days - 1 minute)
    X_DAYS_PAST(
        key = "ml_timeago_xdays_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 2520..10079
        }
    ),

    // One week ago - timeDifference is between 10080 and 20159 minutes (7 days to 13 days 23 hours 59 minutes)
    ONE_WEEK_PAST(
        key = "ml_timeago_oneweek_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 10_080..20_159
        }
    ),

    // X weeks ago - timeDifference is between 20160 and 43199 minutes (14 days to 29 days 23 hours 59 minutes)
    X_WEEKS_PAST(
        key = "ml_timeago_xweeks_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 20_160..43_199
        }
    ),

    // About a month ago - timeDifference is between 43200 and 86399 minutes (30 to 59 days)
    ABOUT_A_MONTH_PAST(
        key = "ml_timeago_aboutamonth_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 43_200..86_399
        }
    ),

    // X months ago - timeDifference is between 86400 and 525599 minutes (60 days to 364 days 23 hours 59 minutes)
    X_MONTHS_PAST(
        key = "ml_timeago_xmonths_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 86_400..525_599
        }
    ),

    // About a year ago - timeDifference is between 525600 and 655199 minutes (365 days to 454 days 23 hours 59 minutes)
    ABOUT_A_YEAR_PAST(
        key = "ml_timeago_aboutayear_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 525_600..655_199
        }
    ),

    // Over a year ago - timeDifference is between 655200 and 914399 minutes (455 days to 634 days 23 hours 59 minutes)
    OVER_A_YEAR_PAST(
        key = "ml_timeago_overayear_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 655_200..914_399
        }
    ),

    // Almost two years ago - timeDifference is between 914400 and 1051199 minutes (635 days to 729 days 23 hours 59 minutes)
    ALMOST_TWO_YEARS_PAST(
        key = "ml_timeago_almosttwoyears_past",
        matcher = object : TimeRangeMatcher {
            override fun matches(timeDifference: Long): Boolean = timeDifference in 914_400..1_051_199
        }
    ),

    // X years ago - timeDifference is two or more full years (in minutes)
    X_YEARS_PAST(
        key = "ml_timeago_xyears_past",
        matcher = object : TimeRangeMatcher {
            // Integer division: a quotient above 1 means at least 1,051,200 minutes. That starts
            // right after ALMOST_TWO_YEARS_PAST ends at 1,051,199, so no count falls between the
            // two.
            override fun matches(timeDifference: Long): Boolean =
                timeDifference / 525_600 > 1
        } // 525600 minutes in a year
    );

    companion object
}
