/*
 * Runnable that reports a module completion to the notifier for a stored version and pack name. A
 * PackException from that call is logged instead of propagated.
 */
package app.oblanex.internal;

import app.core.PackException;

public final class ModuleCompletedTask implements Runnable {
    public final PackNotifier manager;
    public final int version;
    public final String packName;

    public ModuleCompletedTask(PackNotifier task, int version, String packName) {
        this.manager = task;
        this.version = version;
        this.packName = packName;
    }

    @Override
    public final void run() {
        PackNotifier manager = this.manager;
        int version = this.version;
        String packName = this.packName;
        // Throwing null raises a NullPointerException, so a missing notifier fails the task.
        if (manager == null) {
            throw null;
        }
        try {
            // The status argument is the constant 4 for every completion sent through this task.
            manager.notifyModuleCompleted(version, packName, 4);
        } catch (PackException exception) {
            PackNotifier.LOG.log(5, "notifyModuleCompleted failed", new Object[]{exception});
        }
    }
}
