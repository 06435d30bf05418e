/*
 * Converts an UpdateStatsResponse into its updated flag, serving as the map step of the
 * skill-stats update.
 */
package app.data.repository;

import com.belriria.network.entities.response.UpdateStatsResponse;

public final class SkillStatsRepository$updateSkillStats$1<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final SkillStatsRepository$updateSkillStats$1 instance = new SkillStatsRepository$updateSkillStats$1<>();

    // Maps the response to its "updated" flag.
    @Override
    public Object apply(Object obj) {
        UpdateStatsResponse response = (UpdateStatsResponse) obj;
        return response.getUpdated();
    }
}
