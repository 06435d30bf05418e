package app.data.repository;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.request.SuggestVocabularyForTopicsRequest;
import com.belriria.network.entities.request.UpdateAssignmentStatsRequest;
import com.belriria.network.entities.response.SuggestVocabularyForTopicsResponse;

import app.database.dao.TokenDao;
import app.network.api.AssignmentApi;

import java.util.List;

/**
 * Each call builds a new client, so it reads the stored token again first.
 */
public final class AssignmentRepository extends ApiRepository {
    public AssignmentRepository(TokenDao tokenDao) {
        super(tokenDao);
    }

    public final g0.c.k<Assignment> fetchAssignment(String assignmentId) {
        // Mask 1 makes the helper replace the null listener with this repository's errorListener.
        Object api = ApiClient.getClient$default(ApiClient.INSTANCE, getClientWithToken$default(this, null, 1, null), null, 2).b(AssignmentApi.class);
        g0.c.k<Assignment> result = ((AssignmentApi) api).getAssignment(assignmentId).g(ClientFlowMapper5.INSTANCE);
        return result;
    }

    public final g0.c.k<SuggestVocabularyForTopicsResponse> fetchSuggestVocabularyForTopics(List<String> topics) {
        Object api = ApiClient.getClient$default(ApiClient.INSTANCE, getClientWithToken$default(this, null, 1, null), null, 2).b(AssignmentApi.class);
        // The topics list is wrapped unchanged into the request body.
        g0.c.k<SuggestVocabularyForTopicsResponse> result = ((AssignmentApi) api).suggestVocabularyForTopics(new SuggestVocabularyForTopicsRequest(topics)).g(ClientFlowMapper6.INSTANCE);
        return result;
    }

    /**
     * Resolves to the response's updated value rather than the full response object.
     */
    public final g0.c.k<Boolean> updateAssignmentStats(List<String> assignmentIdList) {
        Object api = ApiClient.getClient$default(ApiClient.INSTANCE, getClientWithToken$default(this, null, 1, null), null, 2).b(AssignmentApi.class);
        g0.c.k statsRequest = ((AssignmentApi) api).updateAssignmentStats(new UpdateAssignmentStatsRequest(assignmentIdList)).g(ClientFlowMapper7.INSTANCE);
        UpdatedCountMapper mapper = UpdatedCountMapper.INSTANCE;
        // Rejects a null mapper with the message "mapper is null" before wrapping.
        g0.c.t.b.b.a(mapper, "mapper is null");
        // Each item of the stats flow passes through UpdatedCountMapper.
        g0.c.t.e.d.e_2 mapped = new g0.c.t.e.d.e_2<>(statsRequest, mapper);
        return mapped;
    }
}
