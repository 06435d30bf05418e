/*
 * Wraps a single nullable removed flag, left null unless a value is supplied.
 */
package com.belriria.network.entities.response

data class StudentRemovedFromClassroomResponse(
    var removed: Boolean? = null
)
