/*
 * Failure callback for the active-pack sync; it only logs the exception text and does not retry.
 */
package app.oblanex.internal;

import app.tasks.FailureCallback;

public final class SyncFailureLogger implements FailureCallback {
    public static final FailureCallback INSTANCE = new SyncFailureLogger();

    @Override
    public final void onFailure(Exception exception) {
        AssetPackManager.LOG.log(5, String.format("Could not sync active asset packs. %s", new Object[]{exception}), new Object[0]);
    }
}
