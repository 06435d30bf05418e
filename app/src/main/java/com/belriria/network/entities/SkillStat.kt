/*
 * Groups the strongest and weakest SkillRating lists for vocabulary and grammar, and any of the
 * lists may be null.
 */
package com.belriria.network.entities

data class SkillStat(
    var strongestVocabulary: List<SkillRating>? = null,
    var weakestVocabulary: List<SkillRating>? = null,
    var strongestGrammar: List<SkillRating>? = null,
    var weakestGrammar: List<SkillRating>? = null
)
