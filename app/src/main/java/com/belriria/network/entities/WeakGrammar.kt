/*
 * Wraps a grammar name as CheckboxItemData and reuses the name as both the item id and the title.
 */
package com.belriria.network.entities

data class WeakGrammar(var name: String? = null) : CheckboxItemData {

    /**
     * These flags sit in the body, not the constructor, so data-class equals, hashCode and copy
     * ignore them.
     */
    override var isDisabled: Boolean = false
    override var isSelected: Boolean = false

    override val itemId: String?
        get() = name
    override val itemTitle: String?
        get() = name
    /**
     * Always null, so this item never has a parent.
     */
    override val parentId: String?
        get() = null
}
