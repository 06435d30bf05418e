/*
 * Declares one Retrofit GET that polls the Dkt sync status and emits a single DktSyncResponse.
 */
package app.network.api;

import com.belriria.network.entities.response.DktSyncResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface DktSyncApi {
    @GET("dkt/users/syncStatus/poll")
    Single<DktSyncResponse> pollDktSyncStatus();
}
