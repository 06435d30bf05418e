/*
 * Names the two menu entries: the settings entry and the hamburger menu.
 */
package app.navigation;

public enum MenuItem {
    SETTINGS,
    HAMBURGER
}
