/*
 * Empty marker type; the holder classes here require a non-null instance of it.
 */
package app.di;

public final class AppComponent {
}
