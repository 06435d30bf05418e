/*
 * Success callback for the active-pack sync. It receives the list of active pack names and removes
 * stored pack directories that are no longer needed.
 */
package app.oblanex.internal;

import app.tasks.SuccessCallback;

import java.io.File;
import java.util.List;

public final class StaleFileDeleteCallback implements SuccessCallback {
    public final AssetStorage manager;

    public StaleFileDeleteCallback(AssetStorage asset) {
        this.manager = asset;
    }

    @Override
    public final void onSuccess(Object task) {
        AssetStorage instance = this.manager;
        List<String> activePacks = (List) task;
        int activeVersionCode = instance.versionProvider.getVersionCode();
        for (File pack :
                instance.listPackDirectories()) {
            // A directory is kept if its name is active or its version matches the current version
            // code. With version code 5, an inactive pack at version 3 is deleted, but an inactive
            // pack at version 5 is kept.
            if (!activePacks.contains(pack.getName()) && AssetStorage.versionOf(pack) != activeVersionCode) {
                AssetStorage.delete(pack);
            }
        }
    }
}
