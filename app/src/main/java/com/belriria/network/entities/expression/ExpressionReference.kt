/*
 * Links an expression to another one, named by its id and source, together with the reference
 * text.
 */
package com.belriria.network.entities.expression

import com.squareup.moshi.Json

data class ExpressionReference(
    var reference: String? = null,
    @Json(name = "referenced_expression_id") var referencedExpressionId: Int? = null,
    @Json(name = "referenced_expression_source") var referencedExpressionSource: String? = null
)
