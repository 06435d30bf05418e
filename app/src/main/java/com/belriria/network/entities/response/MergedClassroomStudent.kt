/*
 * Holds one roster entry of a merged classroom, read by Moshi; the JSON key "_id" fills id, and
 * absent keys stay null.
 */
package com.belriria.network.entities.response

import com.squareup.moshi.Json

data class MergedClassroomStudent
    (var status: Int? = null,
     var student: String? = null,
     var invitationReminderSent: Boolean? = null,
     @Json(name = "_id") var id: String? = null,
     var name: String? = null,
     var invitationToken: String? = null)
