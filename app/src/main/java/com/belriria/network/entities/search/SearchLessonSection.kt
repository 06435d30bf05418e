/*
 * Holds one titled section of lesson search results: the lessons in result, plus the total, limit
 * and page counts for paging.
 */
package com.belriria.network.entities.search

import com.belriria.network.entities.Lesson

data class SearchLessonSection(
    var title: String? = null,
    var id: String? = null,
    var result: List<Lesson>? = null,
    // pagination things
    var total: Int? = null,
    var limit: Int? = null,
    var page: Int? = null
) {
    override fun toString(): String {
        return "SearchLessonSection(title=$title, id=$id, result=$result, total=$total, limit=$limit, page=$page)"
    }
}
