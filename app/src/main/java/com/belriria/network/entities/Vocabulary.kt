package com.belriria.network.entities

/**
 * Three nullable counts, with no parcelling and no JSON name mappings.
 */
data class Vocabulary(
    var active: Int? = null,
    var passive: Int? = null,
    var all: Int? = null,
)
