package com.belriria.network.entities

data class Role(
	var id: String? = null,
	var name: String? = null
): DropDownItemData {
	override fun getItemId(): String? {
		return id
	}

	override fun getItemTitle(): String? {
		return name
	}

	/**
	 * Always false, so a Role never reports itself as selected.
	 */
	override val isSelected: Boolean
		get() = false
}
