/*
 * Maps an UpdateStatsResponse to its getUpdated() value, turning the stats call into a
 * Single<Boolean>; any other input type throws ClassCastException.
 */
package app.data.repository;

import com.belriria.network.entities.response.UpdateStatsResponse;

public final class UpdatedCountMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final UpdatedCountMapper INSTANCE = new UpdatedCountMapper<>();

    @Override
    public Object apply(Object it) {
        UpdateStatsResponse response = (UpdateStatsResponse) it;
        return response.getUpdated();
    }
}
