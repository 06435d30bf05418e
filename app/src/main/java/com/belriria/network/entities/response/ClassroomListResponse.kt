/*
 * Holds three classroom lists, dkt, substitute and personal, each starting as an empty list rather
 * than null.
 */
package com.belriria.network.entities.response

import com.belriria.network.entities.Classroom

data class ClassroomListResponse(
        var dkt: List<Classroom> = emptyList(),
        var substitute: List<Classroom> = emptyList(),
        var personal: List<Classroom> = emptyList()
)
