/*
 * Pairs a numeric label type with its display text, and either may be absent.
 */
package com.belriria.network.entities.expression

data class ExpressionLabel(var type: Int? = null, var label: String? = null)
