/*
 * Groups a student with that student's usage list and vocabulary; every part is optional.
 */
package com.belriria.network.entities

data class StudentOverview(
    var student: Student? = null,
    var usage: List<Usage>? = null,
    var vocabulary: Vocabulary? = null
)
