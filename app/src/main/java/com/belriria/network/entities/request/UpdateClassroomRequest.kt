/*
 * Data holder pairing an optional name with optional ClassroomSettings; both default to null.
 */
package com.belriria.network.entities.request

import com.belriria.network.entities.ClassroomSettings

data class UpdateClassroomRequest (
    var name: String? = null,
    var settings: ClassroomSettings? = null
)
