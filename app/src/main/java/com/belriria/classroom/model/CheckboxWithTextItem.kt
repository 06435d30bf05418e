/*
 * Adapts a labelled checkbox with an optional id to both the drop-down and checkbox item
 * interfaces, mapping their properties onto its own fields.
 */
package com.belriria.classroom.model

import com.belriria.network.entities.CheckboxItemData
import com.belriria.network.entities.DropDownItemData

data class CheckboxWithTextItem(
    var id: String?,
    var label: String,
    var isChecked: Boolean = false,
) : DropDownItemData, CheckboxItemData {

    override var isDisabled: Boolean = false

    override val itemId: String?
        get() {
        return id
    }

    override val itemTitle: String
        get() {
        return label
    }

    override val parentId: String?
        get() = null

    /**
     * Backed by isChecked, so a change through either property shows in both.
     */
    override var isSelected: Boolean
        get() = isChecked
        set(selected) {
            isChecked = selected
        }

}
