package app.support.startup;

import android.app.Application;

import com.jakewharton.threetenabp.AndroidThreeTen;

/**
 * Start-up of the chat module (ClassroomActivity.initChatSdk): the chat formats message times with
 * ThreeTen's time zones, whose rules are loaded here (a second call changes nothing).
 */
public final class StartupInitializer {

    private StartupInitializer() {
    }

    public static void init(Application application) {
        AndroidThreeTen.init(application);
    }
}
