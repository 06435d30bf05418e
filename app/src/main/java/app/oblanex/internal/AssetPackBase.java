/*
 * Declares an empty abstract type with no members or behavior.
 */
package app.oblanex.internal;

public abstract class AssetPackBase {
}
