/*
 * Wraps an optional list of topic strings, which stays null unless it is set.
 */
package com.belriria.network.entities.request

data class SuggestVocabularyForTopicsRequest(
    var topics: List<String>? = null
)
