/*
 * Holds the server's reply to a student move: a moved flag and a message.
 */
package com.belriria.network.entities.response

data class MoveStudentToClassroomResponse(
        var moved:Boolean? = null,
        var message: String? = null
)
