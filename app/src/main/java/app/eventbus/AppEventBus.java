package app.eventbus;

/**
 * The name DefaultErrorListener posts API errors under; it posts on the one bus, EventBus, where
 * BaseLocalizedActivity listens for them.
 */
public final class AppEventBus {
    private AppEventBus() {
    }

    public static void post(Object event) {
        EventBus.post(event);
    }
}
