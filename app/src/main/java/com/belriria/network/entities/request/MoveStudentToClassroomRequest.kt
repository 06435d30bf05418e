/*
 * Groups a roster ID with a class ID and a new class ID, each defaulting to null.
 */
package com.belriria.network.entities.request

data class MoveStudentToClassroomRequest(
    var classId: String? = null,
    var rosterId: String? = null,
    var newClassId: String? = null
)
