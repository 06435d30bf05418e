package com.belriria.network.entities.response

/**
 * Class that contains the response of an invitation.
 */
class InviteStudentsResponse(
        var email: String? = null,
        var name: String? = null,
        private var result: String? = null) {

    var resultEnum: InviteStudentResult? = null

    init {
        // valueOf needs an exact, case-sensitive constant name, otherwise throws
        // IllegalArgumentException.
        result?.let { resultEnum = InviteStudentResult.valueOf(it) }
    }

}
