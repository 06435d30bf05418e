/*
 * Exposes a role's id and name as a DropDownItemData entry that is never marked selected.
 */
package com.belriria.network.entities

data class Role(
	var id: String? = null,
	var name: String? = null
): DropDownItemData {
	override val itemId: String?
		get() {
		return id
	}

	override val itemTitle: String?
		get() {
		return name
	}

	override val isSelected: Boolean
		get() {
		return false
	}
}
