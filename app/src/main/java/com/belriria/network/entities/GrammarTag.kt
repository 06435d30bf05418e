/*
 * Holds a tag's id, name and key, all nullable and defaulting to null.
 */
package com.belriria.network.entities

import androidx.annotation.Keep

@Keep
data class GrammarTag(
        var id: Int? = null,
        var name: String? = null,
        var key: String? = null
)
