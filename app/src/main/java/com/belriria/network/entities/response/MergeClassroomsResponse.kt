/*
 * Models the JSON reply to a classroom merge for Moshi, with the roster as nested
 * MergedClassroomStudent entries.
 */
package com.belriria.network.entities.response

import com.belriria.network.entities.ClassroomSettings
import com.squareup.moshi.Json

/**
 * Every property defaults to null, so any key missing from the JSON stays null.
 */
data class MergeClassroomsResponse
    (@Json(name = "_id") var id: String? = null,
     var name: String? = null,
     var code: String? = null,
     var settings: ClassroomSettings? = null,
     var roster: List<MergedClassroomStudent>? = null,
     var chatRoomId: String? = null,
     var openAssignments: Int? = null,
     var status: Int? = null,
     var createdAt: String? = null,
     var updatedAt: String? = null,
     var __v: String? = null)
