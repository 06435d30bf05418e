/*
 * Declares RxException as an empty final class with no fields or methods.
 */
package app.eventbus;

public final class RxException {}
