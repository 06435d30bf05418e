/*
 * Background task queued when pack syncing is enabled. Its constructor always sets mode to 1. In
 * that mode it asks the session states to sync the pack names held by storage, and attaches a
 * success callback and a failure callback on the manager's executor. The success callback deletes
 * pack directories that are not active. The failure callback only logs.
 */
package app.oblanex.internal;

import app.tasks.FailureCallback;
import app.tasks.FailureCallbackEntry;
import app.tasks.PackTask;
import app.tasks.SuccessCallbackEntry;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

public final class StaleFileCleanupTask implements Runnable {

    public final int mode;
    public final AssetPackManager manager;

    public StaleFileCleanupTask(AssetPackManager asset) {
        this.mode = 1;
        this.manager = asset;
    }

    @Override
    public final void run() {

        if (mode != 0) {
            AssetPackManager instance = this.manager;
            PackTask task = instance.packStates
                    .get().syncActivePacks(instance.manager.getPackNames());
            Executor executor = instance.executors.get();
            AssetStorage instanceReplacement = instance.manager;
            // Calling getClass on the storage fails with a NullPointerException before a callback
            // is built around a null storage.
            instanceReplacement.getClass();
            StaleFileDeleteCallback callback = new StaleFileDeleteCallback(instanceReplacement);
            SuccessCallbackEntry<List<String>> listener = new SuccessCallbackEntry<>(executor, callback);
            task.listeners.add(listener);
            task.flushListeners();
            Executor executor2 = instance.executors.get();
            FailureCallback failureLogger = SyncFailureLogger.INSTANCE;
            FailureCallbackEntry<List<String>> failureListener = new FailureCallbackEntry<>(executor2, failureLogger);
            task.listeners.add(failureListener);
            task.flushListeners();
            return;
        }
        AssetPackManager instance = this.manager;

        for (File dir :
                instance.manager.listPackDirectories()) {
            if (dir.listFiles() != null) {
                for (File version :
                        dir.listFiles()) {
                    File stale = new File(version, "stale.tmp");
                    if (stale.exists()) {
                        if (System.currentTimeMillis() - stale.lastModified() > AssetStorage.STALE_TMP_MAX_AGE_MS) {
                            AssetStorage.delete(version);
                        }
                    }
                }
            }
        }
        instance.manager.clearSessions();
        AssetStorage instanceReplacement = instance.manager;
        if (instanceReplacement.getRootDir().exists()) {
            for (File version :
                    instanceReplacement.getRootDir().listFiles()) {
                if (System.currentTimeMillis() - version.lastModified() > AssetStorage.STALE_MAX_AGE_MS) {
                    AssetStorage.delete(version);
                } else {
                    AssetStorage.keep(version);
                }
            }
        }
    }
}
