/*
 * Pairs an optional SearchLessonStat with one SearchLessonSection held in result, not a list; both
 * default to null.
 */
package com.belriria.network.entities.response

import com.belriria.network.entities.search.SearchLessonSection
import com.belriria.network.entities.search.SearchLessonStat

data class SearchLessonSectionResponse(

    var stat: SearchLessonStat? = null,

    var result: SearchLessonSection? = null

)
