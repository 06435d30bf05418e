package app.network.api;

import com.belriria.network.entities.response.DktSyncResponse;

import g0.c.k;

import m0.k0.e_2;

/**
 * A single parameterless poll endpoint under the dkt prefix.
 */
public interface DktSyncApi {
    @e_2("dkt/users/syncStatus/poll")
    k<DktSyncResponse> pollDktSyncStatus();
}
