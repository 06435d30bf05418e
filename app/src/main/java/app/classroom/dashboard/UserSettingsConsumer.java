/*
 * Singleton RxJava consumer that accepts UserSettings values and does nothing with them.
 */
package app.classroom.dashboard;

import com.belriria.network.entities.UserSettings;

import io.reactivex.functions.Consumer;

public final class UserSettingsConsumer<T> implements Consumer {
    public static final UserSettingsConsumer INSTANCE = new UserSettingsConsumer();

    // The received settings need no further handling.
    @Override
    public void accept(Object obj) {
        // The cast throws ClassCastException if anything other than UserSettings arrives.
        UserSettings userSettings = (UserSettings) obj;
    }
}
