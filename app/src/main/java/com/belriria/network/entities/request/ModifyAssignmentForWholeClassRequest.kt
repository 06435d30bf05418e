/*
 * Pairs one class id with a voluntary flag and deadline, all nullable and mutable.
 */
package com.belriria.network.entities.request

data class ModifyAssignmentForWholeClassRequest(
    var classId: String? = null,
    var isVoluntary: Boolean? = null,
    var deadline: String? = null
)
