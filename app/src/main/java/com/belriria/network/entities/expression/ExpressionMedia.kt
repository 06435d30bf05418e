/*
 * An audio or image asset of an expression, given by id, URL and asset type.
 */
package com.belriria.network.entities.expression

import com.squareup.moshi.Json

data class ExpressionMedia(
    var id: Int? = null,
    var url: String? = null,
    @Json(name = "asset_type") var assetType: String? = null
)
