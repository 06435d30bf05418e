/*
 * Entry point for switching pack syncing on or off. It holds the storage, the state store and
 * lazily resolved session states and executors. When syncing is newly enabled it schedules a
 * cleanup task on the lazily resolved executor.
 */
package app.oblanex.internal;

import android.os.Handler;
import android.os.Looper;

import app.common.LazyValue;
import app.common.PackLogger;
import app.core.PackConfig;
import app.platform.ContextHelper;

import java.util.concurrent.Executor;

public final class AssetPackManager {

    public static final PackLogger LOG = new PackLogger("AssetPackManager");
    public final LazyValue<SessionState> packStates;
    public final AssetStorage manager;
    public final StateStore registry;
    public final LazyValue<Executor> executors;

    public AssetPackManager(AssetStorage manager,
                     LazyValue<SessionState> packStates,
                     StateStore registry,
                     ContextHelper tokenProvider,
                     PackExtractor extractor,
                     ExtractionStateProvider stateProvider,
                     EmptyHolder emptyHolder,
                     LazyValue<Executor> executors,
                     PackConfig bundleProvider) {
        // A main-looper handler is created here but not kept.
        new Handler(Looper.getMainLooper());
        this.manager = manager;
        this.packStates = packStates;
        this.registry = registry;
        this.executors = executors;
    }

    /**
     * Reads whether the store already had a registration before changing the flag. The cleanup
     * task is queued only when enabling while no registration existed. Enabling with a null
     * registration queues StaleFileCleanupTask; enabling again after a registration exists, or
     * disabling, only updates the flag and calls refresh.
     */
    public final void setSyncEnabled(boolean enabled) {
        boolean locked;
        StateStore instance = registry;
        synchronized (instance) {
            locked = instance.registration != null;
        }
        instance = registry;
        synchronized (instance) {
            instance.enabled = enabled;
            instance.refresh();
        }
        if (enabled && !locked) {
            executors.get().execute(new StaleFileCleanupTask(this));
        }
    }
}
