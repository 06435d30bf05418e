/*
 * Four states, and a single value holds exactly one of them at a time.
 */
package com.belriria.classroom.model.inputwitherror

enum class InputStatus {
    ERROR,
    CORRECT,
    FOCUSED,
    UNFOCUSED
}
