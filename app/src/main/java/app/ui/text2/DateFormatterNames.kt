package app.ui.text2

import java.util.Date

// The Kotlin parameter names the callers use for the Java members of DateFormatter.Formatter and
// FutureDateChecker.Checker (Java methods take no named arguments); each forwards to the member.

fun DateFormatter.Formatter.reformat(value: String, inputFormat: String, outputFormat: String): String =
    reformat(value, inputFormat, outputFormat)

fun DateFormatter.Formatter.formatDateValue(format: String, dateValue: String): String =
    formatDateValue(format, dateValue)

fun FutureDateChecker.Checker.isInFuture(time: Date): Boolean = isInFuture(time)
