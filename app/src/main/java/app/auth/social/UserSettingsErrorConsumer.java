package app.auth.social;

/**
 * Prints settings errors; nothing is saved and no callback runs.
 */
public final class UserSettingsErrorConsumer<T> implements g0.c.s.b {

    public static final UserSettingsErrorConsumer INSTANCE = new UserSettingsErrorConsumer<>();

    public UserSettingsErrorConsumer() {
    }

    @Override // g0.c.s.b
    public void g(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
