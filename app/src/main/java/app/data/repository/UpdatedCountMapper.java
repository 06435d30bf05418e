package app.data.repository;

import com.belriria.network.entities.response.UpdateStatsResponse;

/**
 * Items must be UpdateStatsResponse, or the cast throws a ClassCastException.
 */
public final class UpdatedCountMapper<T, R> implements g0.c.s.c<T, R> {
    public static final UpdatedCountMapper INSTANCE = new UpdatedCountMapper<>();

    @Override
    public Object a(Object it) {
        UpdateStatsResponse response = (UpdateStatsResponse) it;
        return response.getUpdated();
    }
}
