/*
 * Wraps a nullable TeacherMetaData value that defaults to null when the object is built.
 */
package com.belriria.network.entities.request

import com.belriria.network.entities.TeacherMetaData

data class TeacherMetaDataRequest(
    var teacherMetaData: TeacherMetaData? = null
)
