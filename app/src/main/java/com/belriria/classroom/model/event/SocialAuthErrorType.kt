/*
 * Has only one constant, so an exhaustive when over it needs just one branch.
 */
package com.belriria.classroom.model.event

enum class SocialAuthErrorType {
    USER_NOT_FOUND
}
