/*
 * Names the integer codes for assignment kinds; the codes skip 7 and 8 and jump to 100.
 */
package com.belriria.classroom.model.type

enum class AssignmentType constructor(var value: Int) {
    LESSON(0),
    EXPRESSION_LEARNER(1),
    CHAT_BOT(2),
    DAILY(3),
    OVERALL(4),
    GRAMMAR_OVERALL(5),
    GRAMMAR(6),
    EXPRESSION_EXERCISE(9),
    EXERCISE(10),
    PRONUNCIATION(11),
    BUNDLE(100);

    companion object {
        /**
         * Returns the first entry with this code, or null when no entry has it.
         */
        fun getByValue(value: Int) = values().firstOrNull { it.value == value }
    }
}
