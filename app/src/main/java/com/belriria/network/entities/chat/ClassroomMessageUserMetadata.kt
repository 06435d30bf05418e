/*
 * Extra chat-user data: a teacher flag and belririaId, both nullable and defaulting to null.
 */
package com.belriria.network.entities.chat

data class ClassroomMessageUserMetadata(
    var isTeacher: Boolean? = null,
    var belririaId: String? = null) {

}
