/*
 * Pairs a tab's title with a ResultType; both can be reassigned.
 */
package com.belriria.classroom.model

data class ResultByTab(
    var tabTitle: String,
    var resultType: ResultType
)
