/*
 * Pairs a nullable UpcomingLesson list with a separate nullable total count.
 */
package com.belriria.network.entities.response

import com.belriria.network.entities.UpcomingLesson

data class UpcomingLessonResponse(
    var result: List<UpcomingLesson>? = null,

    var total: Int? = null
)
