/*
 * One leaderboard page: the listed students, plus total and limit counts.
 */
package com.belriria.network.entities

data class ClassroomLeaderboard(
        var result: List<Student>? = null,
        var total: Int? = null,
        var limit: Int? = null
)
