/*
 * Holds one shared LazyServiceHolder, built through its char-array overload with null, for use as
 * a default.
 */
package app.oblanex.internal;

public final class SharedHolder {
    public static final LazyServiceHolder DEFAULT_STATE = new LazyServiceHolder((char[]) null);
}
