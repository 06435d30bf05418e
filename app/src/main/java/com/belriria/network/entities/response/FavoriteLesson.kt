/*
 * Pairs a nullable lesson with an id that Moshi reads from the JSON key _id.
 */
package com.belriria.network.entities.response

import com.belriria.network.entities.Lesson

import com.squareup.moshi.Json

data class FavoriteLesson(
        @Json(name = "_id") var id: String? = null,
        var lesson: Lesson? = null
)
