/*
 * Holds a checked flag, optional item data and a dialog mode. The classroom flag defaults to
 * false.
 */
package com.belriria.classroom.model.event

import app.dialog.mode.DialogMode
import com.belriria.network.entities.CheckboxItemData

data class CheckBoxWithTextToggleEvent(var isChecked : Boolean,var checkboxItemData: CheckboxItemData? = null , var type:DialogMode?, var isClassroom: Boolean = false)
