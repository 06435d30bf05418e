/*
 * Holds a search term, filter lists and a class ID; there are no defaults, so every field must be
 * given when the object is built.
 */
package com.belriria.network.entities.request

data class SearchLessonRequest(
    var term: String,
    var taskTypes: List<String>,
    var taskLevels: List<Int>,
    var topics: List<String>,
    var grammars: List<String>,
    var classId: String,
)
