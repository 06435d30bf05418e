/*
 * Two values that tell the current week's leaderboard page from another week's.
 */
package com.belriria.classroom.model.wrapper

enum class WeeklyLeaderboardPageType {
    CURRENT_WEEK,
    OTHER_WEEK
}
