package com.belriria.network.entities.response

/**
 * Result of inviting a student.
 */
enum class InviteStudentResult {
    /**
     * Operation was successful.
     */
    OK,
    /**
     * The student had already been invited before this request was made.
     */
    ALREADY_INVITED,
    /**
     *  Invalid email address
     */
    INVALID_EMAIL
}
