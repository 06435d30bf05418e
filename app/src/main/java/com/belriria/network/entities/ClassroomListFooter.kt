/*
 * A stateless singleton list entry, so every use refers to the same instance.
 */
package com.belriria.network.entities

object ClassroomListFooter : ClassroomListItem
