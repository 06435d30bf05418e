/*
 * Wraps invitee entries in a list where both the list and each entry may be null.
 */
package com.belriria.network.entities.request

data class InviteStudentsRequest(
    var invitations: List<InviteStudentDataRequest?>? = null
)
