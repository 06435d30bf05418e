/*
 * Pairs one class id with the ids of students chosen from it.
 */
package com.belriria.network.entities.request

data class ClassroomWithStudentsId(var classId: String? = null,
                                   var studentIds: List<String>?= null)
