/*
 * Carries the execution time reported for a search, as a string.
 */
package com.belriria.network.entities.search

data class SearchLessonStat(
    var executionTime: String? = null
) {
    override fun toString(): String {
        return "SearchLessonStat(executionTime=$executionTime)"
    }
}
