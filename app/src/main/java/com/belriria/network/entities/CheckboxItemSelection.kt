package com.belriria.network.entities

/** Whether the item is ticked (isSelected), under the name the option lists use. */
var CheckboxItemData.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }
