/*
 * Same shape as GenerateGrammarLessonRequest, except the labels here are integers, not strings.
 */
package com.belriria.network.entities.request

data class GenerateVocabularyLessonRequest(
    var type: String? = null,
    var labels: List<Int>? = null
)
