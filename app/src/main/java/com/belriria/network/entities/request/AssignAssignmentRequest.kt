/*
 * Assigns lessons to students grouped per class; isVoluntary has no default, so it must always be
 * given.
 */
package com.belriria.network.entities.request

data class AssignAssignmentRequest(var lessonIds: List<String>? = null,
                                   var students: List<ClassroomWithStudentsId>? = null,
                                   var isVoluntary: Boolean,
                                   var deadline: String? = null)
