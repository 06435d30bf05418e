package app.ui.geometry;

/**
 * Exposes a single shared Holder through Companion; the holder has no members.
 */
public interface Defaults {
    Holder Companion = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
