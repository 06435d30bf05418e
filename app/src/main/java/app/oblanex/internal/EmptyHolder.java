/*
 * Declares an empty final class with no fields or methods.
 */
package app.oblanex.internal;

public final class EmptyHolder {
}
