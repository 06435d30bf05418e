package com.belriria.network.entities

/**
 * Implementers expose a title, a string id and a selection flag.
 */
interface DropDownItemData {
    fun getItemTitle(): String?
    fun getItemId(): String?
    val isSelected: Boolean
}
