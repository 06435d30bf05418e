package com.belriria.network.entities.response

import e.l.a.q

/**
 * All fields default to null; callers must handle any missing value.
 */
data class MergedClassroomStudent
    (var status: Int? = null,
     var student: String? = null,
     var invitationReminderSent: Boolean? = null,
     @q(name = "_id") var id: String? = null,
     var name: String? = null,
     var invitationToken: String? = null)
