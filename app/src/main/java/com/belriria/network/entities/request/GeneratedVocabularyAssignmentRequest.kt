/*
 * Its fields match GeneratedGrammarTaskForWholeRequest exactly, and each is nullable with a null
 * default.
 */
package com.belriria.network.entities.request

data class GeneratedVocabularyAssignmentRequest(
    var type: String? = null,
    var labels: List<String>? = null,
    var classIds: List<String>? = null,
    var isVoluntary: Boolean? = null,
    var deadline: String? = null
)
