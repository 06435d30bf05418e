/*
 * Assigns lessons to whole classes by class id, not to per-class student lists as
 * AssignAssignmentRequest does.
 */
package com.belriria.network.entities.request

data class AssignAssignmentForWholeClassRequest(var lessonIds: List<String>? = null,
                                                var classIds: List<String>? = null,
                                                var isVoluntary: Boolean? = null,
                                                var deadline: String? = null)
