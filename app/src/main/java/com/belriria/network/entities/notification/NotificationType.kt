/*
 * Maps the notification type strings to enum constants.
 */
package com.belriria.network.entities.notification

enum class NotificationType(var value: String) {
    ASSIGNMENT_HALF_TIME("notification_half_time"),
    ASSIGNMENT_BEFORE_DEADLINE("notification_before_assignment_deadline"),
    ASSIGNMENT_DEADLINE("notification_assignment_deadline"),
    STUDENT_JOINED("student_joined"),
    CHURN_INVITE("churn_invite"),
    CHURN_ASSIGNMENT("churn_assignment"),
    CHAT("chat"),
    STUDENT_COUPON_ACTIVATION("student_coupon_activation");

    companion object {
        /**
         * Scans every constant and compares its value. For example, from("chat") gives CHAT, while
         * null or an unrecognised string gives null.
         */
        fun from(value: String?): NotificationType? {
            NotificationType.values().forEach { type ->
                if (type.value == value) {
                    return type
                }
            }
            return null
        }
    }
}
