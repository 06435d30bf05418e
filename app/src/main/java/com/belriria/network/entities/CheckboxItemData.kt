/*
 * Contract for a selectable list item: ids, a title, and mutable selected and disabled flags.
 */
package com.belriria.network.entities

interface CheckboxItemData {

    val parentId: String?

    var isSelected: Boolean

    var isDisabled: Boolean

    val itemTitle: String?

    val itemId: String?
}
