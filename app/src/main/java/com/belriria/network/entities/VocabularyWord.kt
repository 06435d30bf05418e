/*
 * Holds one vocabulary word's id, image URL, title and subtitle, each nullable.
 */
package com.belriria.network.entities

data class VocabularyWord (
        var id: String? = null,
        var imageUrl: String? = null,
        var title: String? = null,
        var subTitle: String? = null
)
