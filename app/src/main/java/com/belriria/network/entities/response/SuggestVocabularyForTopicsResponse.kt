/*
 * Wraps a nullable list of Expression items, left null when none is supplied.
 */
package com.belriria.network.entities.response

import com.belriria.network.entities.expression.Expression

data class SuggestVocabularyForTopicsResponse(

    var expressions: List<Expression>? = null

)
