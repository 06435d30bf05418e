/*
 * Holds a list of lessons alongside a total count, both nullable and null by default.
 */
package com.belriria.network.entities.response

import com.belriria.network.entities.Lesson

data class LessonResponse(
        var result: List<Lesson>? = null,
        var total: Int? = null
)
