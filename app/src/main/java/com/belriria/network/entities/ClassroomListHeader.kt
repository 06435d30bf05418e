/*
 * A list entry that carries only which header kind it stands for.
 */
package com.belriria.network.entities

data class ClassroomListHeader(
        var classroomListHeaderType: ClassroomListHeaderType
) : ClassroomListItem
