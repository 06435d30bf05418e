@file:JvmName("TimeAgoExt")

package app.ui.text2

import android.content.Context

/**
 * This timestamp (ms) as "time ago" text; same as formatTimeAgo(timestamp, context).
 */
fun Long.formatTimeAgo(context: Context): String = formatTimeAgo(this, context)
