/*
 * Two colour choices for a text field, BLUE and GRAY.
 */
package app.ui.textfield;

public enum TextFieldColor {
    BLUE,
    GRAY
}
