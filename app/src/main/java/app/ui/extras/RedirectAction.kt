/*
 * Names two redirect actions, each paired with its fully qualified action string.
 */
package app.ui.extras

enum class RedirectAction (val value: String) {

    DKT_REDIRECT_START("com.belriria.classroom.DKT_REDIRECT_START"),
    DKT_REDIRECT_ASSIGNMENT("com.belriria.classroom.DKT_REDIRECT_ASSIGNMENT");

    companion object RedirectActionCompanion
}
