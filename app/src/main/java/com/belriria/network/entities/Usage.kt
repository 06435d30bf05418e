/*
 * Records one dated usage value, which defaults to no date and zero.
 */
package com.belriria.network.entities

data class Usage(
    var date: String? = null,
    var value: Int = 0
)
