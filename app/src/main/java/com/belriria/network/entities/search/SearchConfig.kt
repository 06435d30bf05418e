/*
 * Describes a search option shown as a checkbox item, with key serving as its id and title as its
 * label.
 */
package com.belriria.network.entities.search

import com.belriria.network.entities.CheckboxItemData

data class SearchConfig(
    var key: String? = null,
    var title: String? = null,
    var searchText: String? = null
) : CheckboxItemData {

    override val itemId: String?
        get() = key
    override val itemTitle: String?
        get() = title

    /**
     * Always null, so every config is a top-level item.
     */
    override val parentId: String?
        get() = null

    override var isDisabled = false
    override var isSelected = false

    override fun toString(): String {
        return "SearchConfig(key=$key, title=$title, searchText=$searchText)"
    }
}
