/*
 * Holds one expression as Moshi decodes it, with @Json mapping the snake_case keys, and implements
 * CheckboxItemData so the expression can appear as a selectable checkbox item.
 */
package com.belriria.network.entities.expression

import com.squareup.moshi.Json
import com.belriria.network.entities.CheckboxItemData

data class Expression(
    var id: Int? = null,
    var expression: String? = null,
    @Json(name = "translated_expression") var translatedExpression: String? = null,
    var source: String? = null,
    var status: String? = null,
    var favourite: Boolean? = null,
    var label: ExpressionLabel? = null,
    @Json(name = "expression_pronunciations") var expressionPronunciations: List<String>? = null,
    @Json(name = "expression_references") var expressionReferences: List<ExpressionReference>? = null,
    var audio: ExpressionMedia? = null,
    var image: ExpressionMedia? = null
) : CheckboxItemData {
    /**
     * These fields are declared in the body, not the constructor, so selection and disabled state
     * stay out of equals, hashCode and copy.
     */
    override var isDisabled = false
    override var isSelected = false

    override val parentId: String?
        get() = null

    /**
     * A null id gives the string "null".
     */
    override val itemId
        get() = id.toString()

    override val itemTitle
        get() = expression
}
