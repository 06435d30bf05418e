/*
 * Holds a type string and a list of string labels, both null unless set.
 */
package com.belriria.network.entities.request

data class GenerateGrammarLessonRequest(
    var type: String? = null,
    var labels: List<String>? = null
)
