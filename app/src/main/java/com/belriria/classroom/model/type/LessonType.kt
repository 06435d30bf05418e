/*
 * Turns an integer assignment code into a lesson category, going through AssignmentType.getByValue
 * first. There are two mappings. getLessonType keeps the two exercise kinds apart as their
 * generated categories. getLessonTypeForAnalytic folds them into VOCABULARY and GRAMMAR. Both
 * mappings send a LESSON code to VIDEO or AUDIO depending on hasVideo.
 */
package com.belriria.classroom.model.type

enum class LessonType constructor(var value: String) {
    VIDEO("Video"),
    AUDIO("Audio"),
    GRAMMAR("Grammar"),
    VOCABULARY("Vocabulary"),
    CONVERSATION("Conversation"),
    PRONUNCIATION("Pronunciation"),
    /**
     * The constant name and its string differ, so code that reads value gets "Weekly" for DAILY.
     */
    DAILY("Weekly"),
    MULTI("Multi"),
    VOCABULARY_GENERATED("VocabularyGenerated"),
    GRAMMAR_GENERATED("GrammarGenerated");

    companion object {
        /**
         * hasVideo is read only for the LESSON code. For example, getLessonType(0, true) gives
         * VIDEO, and getLessonType(0) gives AUDIO because hasVideo defaults to false.
         */
        fun getLessonType(type: Int, hasVideo: Boolean = false): LessonType {
            return when (AssignmentType.getByValue(type)) {
                AssignmentType.LESSON -> {
                    if (hasVideo) {
                        VIDEO
                    } else {
                        AUDIO
                    }
                }
                AssignmentType.EXPRESSION_LEARNER -> {
                    VOCABULARY
                }
                AssignmentType.CHAT_BOT -> {
                    CONVERSATION
                }
                AssignmentType.DAILY -> {
                    DAILY
                }
                AssignmentType.GRAMMAR -> {
                    GRAMMAR
                }
                // GRAMMAR and GRAMMAR_OVERALL both give the same GRAMMAR category.
                AssignmentType.GRAMMAR_OVERALL -> {
                    GRAMMAR
                }
                AssignmentType.PRONUNCIATION -> {
                    PRONUNCIATION
                }
                AssignmentType.EXPRESSION_EXERCISE -> {
                    VOCABULARY_GENERATED
                }
                AssignmentType.EXERCISE -> {
                    GRAMMAR_GENERATED
                }
                else -> {
                    MULTI
                }
            }
        }

        /**
         * This mapping never returns VOCABULARY_GENERATED or GRAMMAR_GENERATED. For example, code
         * 9 gives VOCABULARY here but VOCABULARY_GENERATED from getLessonType.
         */
        fun getLessonTypeForAnalytic(type: Int, hasVideo: Boolean = false): LessonType {
            return when (AssignmentType.getByValue(type)) {
                AssignmentType.LESSON -> {
                    if (hasVideo) {
                        VIDEO
                    } else {
                        AUDIO
                    }
                }

                AssignmentType.EXPRESSION_LEARNER, AssignmentType.EXPRESSION_EXERCISE -> {
                    VOCABULARY
                }

                AssignmentType.CHAT_BOT -> {
                    CONVERSATION
                }

                AssignmentType.DAILY -> {
                    DAILY
                }

                AssignmentType.GRAMMAR, AssignmentType.GRAMMAR_OVERALL, AssignmentType.EXERCISE -> {
                    GRAMMAR
                }

                AssignmentType.PRONUNCIATION -> {
                    PRONUNCIATION
                }

                else -> {
                    MULTI
                }
            }
        }
    }
}
