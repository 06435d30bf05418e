/*
 * Lists two authentication kinds as enum constants: REGISTRATION and LOGIN.
 */
package app.auth.social;

public enum AuthType {
    REGISTRATION,
    LOGIN
}
