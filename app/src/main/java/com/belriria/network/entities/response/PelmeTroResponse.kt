/*
 * Holds FavoriteLesson results with total, limit and page numbers, all nullable.
 */
package com.belriria.network.entities.response

data class PelmeTroResponse(
        var result: List<FavoriteLesson>? = null,
        var total: Int? = null,
        var limit: Int? = null,
        var page: Int? = null
)
