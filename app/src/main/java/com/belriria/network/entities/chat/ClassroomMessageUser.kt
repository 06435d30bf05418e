/*
 * Holds a chat user's details; Moshi reads the JSON key "_id" into id and matches other keys by
 * property name.
 */
package com.belriria.network.entities.chat

import com.squareup.moshi.Json

data class ClassroomMessageUser(
    @Json(name = "_id") var id: String? = null,
    var name: String? = null,
    var profileImageUrl: String? = null,
    var externalId: String? = null,
    var metadata: ClassroomMessageUserMetadata? = null)
