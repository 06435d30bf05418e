/*
 * Four strength levels ordered weakest to strongest, so ordinals rank strength.
 */
package com.belriria.classroom.model

enum class PasswordStrength {
    WEAK,
    MEDIUM,
    STRONG,
    VERY_STRONG
}
