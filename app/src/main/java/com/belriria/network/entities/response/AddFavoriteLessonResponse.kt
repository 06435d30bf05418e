/*
 * Moshi maps the JSON keys "_id" and "lesson" onto id and lessonId.
 */
package com.belriria.network.entities.response

import com.squareup.moshi.Json

data class AddFavoriteLessonResponse(
    @Json(name = "_id") var id: String? = null,
    @Json(name = "lesson") var lessonId: String? = null)
