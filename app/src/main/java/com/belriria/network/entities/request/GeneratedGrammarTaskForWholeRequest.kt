/*
 * Pairs type and string labels with class id strings, a voluntary flag and a deadline string.
 */
package com.belriria.network.entities.request

data class GeneratedGrammarTaskForWholeRequest(
    var type: String? = null,
    var labels: List<String>? = null,
    var classIds: List<String>? = null,
    var isVoluntary: Boolean? = null,
    var deadline: String? = null
)
