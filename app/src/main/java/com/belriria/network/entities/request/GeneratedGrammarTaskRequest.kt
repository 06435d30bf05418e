/*
 * Like GeneratedGrammarTaskForWholeRequest, but it lists ClassroomWithStudentsId entries instead
 * of class id strings.
 */
package com.belriria.network.entities.request

data class GeneratedGrammarTaskRequest(
    var type: String? = null,
    var labels: List<String>? = null,
    var students: List<ClassroomWithStudentsId>? = null,
    var isVoluntary: Boolean? = null,
    var deadline: String? = null
)
