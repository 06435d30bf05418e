/*
 * Data holder with one optional list of assignment IDs, null by default.
 */
package com.belriria.network.entities.request

data class UpdateAssignmentStatsRequest (
    var assignmentIds: List<String>? = null
)
