/*
 * Enumerates three classroom kinds as plain constants with no values.
 */
package com.belriria.network.entities

enum class ClassroomType {
    DKT_CLASSROOM, SUBSTITUTE_CLASSROOM, USER_CLASSROOM
}
