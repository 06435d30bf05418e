/*
 * Names the three sign-in providers the app tells apart.
 */
package app.dialog.button;

public enum LoginProvider {
    GOOGLE,
    FACEBOOK,
    KRETA
}
