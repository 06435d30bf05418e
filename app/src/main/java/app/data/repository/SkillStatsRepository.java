/*
 * Sends one request asking the server to update skill stats for a list of student ids and reduces
 * the reply to a Boolean.
 */
package app.data.repository;

import app.database.dao.TokenDao;
import app.network.api.StudentApi;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.request.UpdateSkillStatsRequest;

import java.util.List;

import io.reactivex.Single;

public final class SkillStatsRepository extends ApiRepository {
    public SkillStatsRepository(TokenDao tokenDao) {
        super(tokenDao);
    }

    public final Single<Boolean> updateSkillStats(List<String> studentIdList) {
        Object create = ApiClient.getClient(getClientWithToken()).create(StudentApi.class);
        // Retry comes before the map, so a failed request waits for ApiClient.unitSubject and is
        // resent; only a successful response reaches the updated-flag mapping.
        Single single = ((StudentApi) create).updateStudentSkillStats(new UpdateSkillStatsRequest(studentIdList)).retryWhen(SkillStatsRepository$LatestIoScheduler.instance);
        SkillStatsRepository$updateSkillStats$1 mapper = SkillStatsRepository$updateSkillStats$1.instance;
        Single<Boolean> mapped = single.map(mapper);
        return mapped;
    }
}
