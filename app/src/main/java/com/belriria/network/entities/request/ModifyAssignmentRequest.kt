/*
 * Carries optional student IDs, a voluntary flag and a deadline string; every field defaults to
 * null.
 */
package com.belriria.network.entities.request

data class ModifyAssignmentRequest(
    var studentIds: List<String>? = null,
    var isVoluntary: Boolean? = null,
    var deadline: String? = null
)
