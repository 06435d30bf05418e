/*
 * Holds one lesson record as mutable nullable properties, each defaulting to null, so the class
 * can be built with no arguments and filled in field by field; its three tag lists nest GrammarTag
 * and VocabularyTag items.
 */
package com.belriria.network.entities

import androidx.annotation.Keep

@Keep
data class GeneratedLesson(
        var id: Int? = null,
        var lesson_type: String? = null,
        var title: String? = null,
        var label: String? = null,
        var expression_lesson_id: String? = null,
        var is_chatbot_expression_learner: Boolean? = null,
        var name: String? = null,
        var cover_image: String? = null,
        var read_time: Int? = null,
        var state: String? = null,
        var has_video: Boolean? = null,
        var position: Int? = null,
        var level: Int? = null,
        var cover_image_rect: String? = null,
        var cover_image_portrait: String? = null,
        var cover_image_wide_rect: String? = null,
        var input_grammar_tags: List<GrammarTag>? = null,
        var input_topic_tags: List<GrammarTag>? = null,
        var input_expressions: List<VocabularyTag>? = null
)
