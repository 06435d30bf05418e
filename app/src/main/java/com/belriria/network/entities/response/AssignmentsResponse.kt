/*
 * One page of Assignment results with total, limit and page counts, all nullable.
 */
package com.belriria.network.entities.response

import com.belriria.network.entities.Assignment

data class AssignmentsResponse(
    var result: List<Assignment>? = null,
    var total: Int? = null,
    var limit: Int? = null,
    var page: Int? = null)
