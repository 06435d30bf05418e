/*
 * Runnable that passes its stored intent, together with the notifier's context, to the notifier's
 * listener registry when an executor runs it.
 */
package app.oblanex.internal;

import android.content.Intent;

public final class IntentDispatchTask implements Runnable {
    public final PackNotifier manager;
    public final Intent intent;

    public IntentDispatchTask(PackNotifier task, Intent intent) {
        this.manager = task;
        this.intent = intent;
    }

    @Override
    public final void run() {
        PackNotifier manager = this.manager;
        Intent intent = this.intent;
        manager.listenerRegistry.dispatch(manager.context, intent);
    }
}
