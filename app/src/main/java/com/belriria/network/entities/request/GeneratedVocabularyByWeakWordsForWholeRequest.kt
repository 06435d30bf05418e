/*
 * Mutable holder of type, labels, class ids, voluntary flag and deadline, all null by default.
 */
package com.belriria.network.entities.request

data class GeneratedVocabularyByWeakWordsForWholeRequest(
    var type: String? = null,
    var labels: List<String?>? = null,
    var classIds: List<String?>? = null,
    var isVoluntary: Boolean? = null,
    var deadline: String? = null
)
