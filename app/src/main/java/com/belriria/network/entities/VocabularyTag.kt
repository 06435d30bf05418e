/*
 * Holds one vocabulary tag record; every field is nullable and defaults to null.
 */
package com.belriria.network.entities

data class VocabularyTag (
        var id: Int? = null,
        var expression: String? = null,
        var translated_expression: String? = null,
        var source: String? = null
)
