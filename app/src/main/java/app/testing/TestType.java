/*
 * Distinguishes a regular test from a teach-bot test.
 */
package app.testing;

public enum TestType {
    TEST,
    TEACH_BOT_TEST
}
