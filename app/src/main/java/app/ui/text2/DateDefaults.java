/*
 * Exposes the single instance of a Defaults class with no members as an interface constant.
 */
package app.ui.text2;

public interface DateDefaults {

    public static final Defaults defaults = Defaults.INSTANCE;

    public static final class Defaults {

        public static final Defaults INSTANCE = new Defaults();
    }
}
