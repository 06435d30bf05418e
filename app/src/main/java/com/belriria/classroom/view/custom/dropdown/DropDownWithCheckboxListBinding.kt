package com.belriria.classroom.view.custom.dropdown

import com.belriria.network.entities.CheckboxItemData

/** Binds the items with no title; isChangeable makes the list clickable, enabled expandable. */
fun DropDownWithCheckboxList.bind(dataSet: List<CheckboxItemData>, isChangeable: Boolean, enabled: Boolean) =
    bind(dataSet, null, isChangeable, enabled)
