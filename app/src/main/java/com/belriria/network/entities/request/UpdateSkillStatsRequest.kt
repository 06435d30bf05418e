/*
 * Data holder with one optional list of student IDs, null by default.
 */
package com.belriria.network.entities.request

data class UpdateSkillStatsRequest (
    var studentIds: List<String>? = null
)
