/*
 * Lists the screens a dashboard can start on; parcelled by their name.
 */
package com.belriria.classroom.model.wrapper

enum class DashboardScreen {
    INVITE_STUDENT_SCREEN,
    CLASSROOM_SETTINGS
}
