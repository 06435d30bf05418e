/*
 * Groups four nullable SearchConfig lists; each defaults to null, so a missing list stays null
 * rather than empty.
 */
package com.belriria.network.entities.response

import com.belriria.network.entities.search.SearchConfig

data class SearchConfigResponse(

    var taskTypes: List<SearchConfig>? = null,

    var levels: List<SearchConfig>? = null,

    var topics: List<SearchConfig>? = null,

    var grammars: List<SearchConfig>? = null

)
