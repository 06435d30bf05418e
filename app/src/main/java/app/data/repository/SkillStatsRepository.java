package app.data.repository;

import app.database.dao.TokenDao;
import app.network.api.StudentApi;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.request.UpdateSkillStatsRequest;

import java.util.List;

public final class SkillStatsRepository extends ApiRepository {
    public SkillStatsRepository(TokenDao tokenDao) {
        super(tokenDao);
    }

    /**
     * All ids go in one request, and callers get only the updated flag back, not the whole
     * response.
     */
    public final g0.c.k<Boolean> updateSkillStats(List<String> studentIdList) {
        Object create = ApiClient.getClient(ApiClient.INSTANCE, getAccessToken$default(this, null, 1, null), null, 2).b(StudentApi.class);
        g0.c.k single = ((StudentApi) create).updateSkillStats(new UpdateSkillStatsRequest(studentIdList)).g(SkillStatsRepository$LatestIoScheduler.instance);
        SkillStatsRepository$updateSkillStats$1 mapper = SkillStatsRepository$updateSkillStats$1.instance;
        g0.c.t.b.b.a(mapper, "mapper is null");
        // The mapper wraps the stream after the retry-signal function is attached, so that stage
        // stays in place.
        g0.c.t.e.d.e_2 mapped = new g0.c.t.e.d.e_2<>(single, mapper);
        return mapped;
    }
}
