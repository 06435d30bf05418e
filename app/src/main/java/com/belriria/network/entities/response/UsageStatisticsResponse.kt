/*
 * Holds a single nullable count, allInvitedStudentCount, which defaults to null.
 */
package com.belriria.network.entities.response

data class UsageStatisticsResponse(

    var allInvitedStudentCount: Int? = null

)
