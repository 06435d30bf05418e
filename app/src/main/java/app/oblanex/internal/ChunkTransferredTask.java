/*
 * Remote call that tells the pack service a chunk was transferred. It sends a bundle built from
 * the chunk index, session id, pack name and chunk count, plus an empty bundle. The result goes to
 * a listener that wraps the proxy and the callback.
 */
package app.oblanex.internal;

import android.os.RemoteException;

import app.common.RemoteTask;
import app.tasks.ResultSource;

public final class ChunkTransferredTask extends RemoteTask {
    public final int chunkIndex;
    public final ResultSource callback;
    public final String packName;
    public final PackServiceProxy manager;
    public final String sessionId;
    public final int chunkCount;

    /**
     * The parameter named listener becomes packName and the int named manager becomes chunkCount.
     * The source goes to the superclass, while the callback is handed to the remote listener.
     */
    public ChunkTransferredTask(PackServiceProxy task, ResultSource source, int chunkIndex, String sessionId, String listener, int manager, ResultSource callback) {
        super(source);
        this.manager = task;
        this.chunkIndex = chunkIndex;
        this.sessionId = sessionId;
        this.packName = listener;
        this.chunkCount = manager;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            this.manager.connection.service.notifyChunkTransferred(this.manager.sessionToken, PackServiceProxy.createChunkBundle(this.chunkIndex, this.sessionId, this.packName, this.chunkCount), PackServiceProxy.createEmptyBundle(), new DeleteClassroomListener<>(this.manager, this.callback, (char[]) null));
        } catch (RemoteException exception) {
            PackServiceProxy.LOG.error(exception, "notifyChunkTransferred");
        }
    }
}
