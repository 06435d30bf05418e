package com.belriria.network.entities

/**
 * Declares a nullable title and id plus a non-null selected flag for implementers.
 */
interface DropDownItemData {
    val itemTitle: String?
    val itemId: String?
    val isSelected: Boolean
}
