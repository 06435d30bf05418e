/*
 * Lists the five visual styles a button can be given.
 */
package app.dialog.button;

public enum ButtonStyle {
    BLUE,
    WHITE,
    DISABLED,
    YELLOW,
    TRANSPARENT
}
