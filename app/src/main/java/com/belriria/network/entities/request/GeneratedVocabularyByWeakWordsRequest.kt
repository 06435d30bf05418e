/*
 * Matches the class-id variant, except that its targets are ClassroomWithStudentsId entries
 * instead of class id strings.
 */
package com.belriria.network.entities.request

data class GeneratedVocabularyByWeakWordsRequest(
    var type: String? = null,
    var labels: List<String?>? = null,
    var students: List<ClassroomWithStudentsId>? = null,
    var isVoluntary: Boolean? = null,
    var deadline: String? = null
)
