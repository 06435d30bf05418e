package com.belriria.classroom.view.custom.checkbox

import com.belriria.network.entities.CheckboxItemData

/** Binds the item and reports each toggle of it to itemSelectedCallback (onItemToggled). */
fun CheckboxWithText.bind(checkboxItemData: CheckboxItemData, itemSelectedCallback: (CheckboxItemData) -> Unit) =
    bind(checkboxItemData, onItemToggled = itemSelectedCallback)
