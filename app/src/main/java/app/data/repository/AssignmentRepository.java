/*
 * Builds AssignmentApi calls for one assignment, for vocabulary suggestions on a list of topics,
 * and for stats updates on a list of assignment IDs. Each method first calls getClientWithToken,
 * which blocks on the token DAO read at call time, before anyone subscribes. It then wraps the
 * returned Single with a retryWhen handler from the ClientFlowMapper classes.
 */
package app.data.repository;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.request.SuggestVocabularyForTopicsRequest;
import com.belriria.network.entities.request.UpdateAssignmentStatsRequest;
import com.belriria.network.entities.response.SuggestVocabularyForTopicsResponse;

import app.database.dao.TokenDao;
import app.network.api.AssignmentApi;

import java.util.List;

import io.reactivex.Single;

public final class AssignmentRepository extends ApiRepository {
    public AssignmentRepository(TokenDao tokenDao) {
        super(tokenDao);
    }

    public final Single<Assignment> fetchAssignment(String assignmentId) {
        // A new client and service proxy are built on every call, so a token stored since the
        // previous call is picked up.
        Object api = ApiClient.getClient(getClientWithToken()).create(AssignmentApi.class);
        Single<Assignment> result = ((AssignmentApi) api).getAssignment(assignmentId).retryWhen(ClientFlowMapper5.INSTANCE);
        return result;
    }

    public final Single<SuggestVocabularyForTopicsResponse> fetchSuggestVocabularyForTopics(List<String> topics) {
        Object api = ApiClient.getClient(getClientWithToken()).create(AssignmentApi.class);
        Single<SuggestVocabularyForTopicsResponse> result = ((AssignmentApi) api).suggestVocabularyForTopics(new SuggestVocabularyForTopicsRequest(topics)).retryWhen(ClientFlowMapper6.INSTANCE);
        return result;
    }

    public final Single<Boolean> updateAssignmentStats(List<String> assignmentIdList) {
        Object api = ApiClient.getClient(getClientWithToken()).create(AssignmentApi.class);
        Single statsRequest = ((AssignmentApi) api).updateAssignmentStats(new UpdateAssignmentStatsRequest(assignmentIdList)).retryWhen(ClientFlowMapper7.INSTANCE);
        UpdatedCountMapper mapper = UpdatedCountMapper.INSTANCE;
        // Reduces the stats response to its updated flag, so callers see only the Boolean.
        Single<Boolean> mapped = statsRequest.map(mapper);
        return mapped;
    }
}
