/*
 * Moshi maps one page of past weekly classroom leaderboards; page_size and previous_weeks are
 * renamed through @Json, while page and next match by name.
 */
package com.belriria.network.entities.response

import com.squareup.moshi.Json
import com.belriria.network.entities.leaderboard.WeeklyLeaderboard

data class ClassroomLeaderboardHistoryResponse(
        var page: Int? = null,
        @Json(name = "page_size")
        var pageSize: Int? = null,
        var next: String? = null,
        @Json(name = "previous_weeks")
        var previousWeeks: List<WeeklyLeaderboard>? = null
)
