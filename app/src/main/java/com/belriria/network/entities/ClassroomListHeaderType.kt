/*
 * The three header kinds that a ClassroomListHeader can carry.
 */
package com.belriria.network.entities

enum class ClassroomListHeaderType {
    USERS_CLASSROOM,
    SUBSTITUTE_TEACHERS_CLASSROOM,
    DKT_CLASSROOMS
}
