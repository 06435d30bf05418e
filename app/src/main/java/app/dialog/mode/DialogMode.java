/*
 * Names the three modes a dialog and the checkbox adapter can run in.
 */
package app.dialog.mode;

public enum DialogMode {
    STUDENT,
    EXPRESSION,
    GRAMMAR
}
