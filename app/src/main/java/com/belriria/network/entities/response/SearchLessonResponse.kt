/*
 * Pairs an optional SearchLessonStat with an optional list of SearchLessonSection entries; both
 * default to null.
 */
package com.belriria.network.entities.response

import com.belriria.network.entities.search.SearchLessonSection
import com.belriria.network.entities.search.SearchLessonStat

data class SearchLessonResponse(

    var stat: SearchLessonStat? = null,

    var sections: List<SearchLessonSection>? = null

)
