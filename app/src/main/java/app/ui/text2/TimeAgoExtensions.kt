package app.ui.text2

import android.content.Context

// formatTimeAgo called on the timestamp itself, as some Kotlin callers write it; forwards to the
// top-level formatTimeAgo(timestamp, context). Its own JVM name keeps it apart from that function.
@JvmName("formatTimeAgoOfTimestamp")
fun Long.formatTimeAgo(context: Context): String = formatTimeAgo(this, context)
