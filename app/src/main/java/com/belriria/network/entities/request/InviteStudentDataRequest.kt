/*
 * One invitee's name and email, both nullable; InviteStudentsRequest carries a list of these.
 */
package com.belriria.network.entities.request

data class InviteStudentDataRequest(
    var name: String? = null,
    var email: String? = null
)
