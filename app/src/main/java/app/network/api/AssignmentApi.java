/*
 * Declares the Retrofit calls that create, change, fetch, delete and generate assignments and
 * lessons. Retrofit turns each annotated method into an HTTP request whose relative path is
 * resolved against the client's base URL. Each call returns an RxJava Single that emits one parsed
 * response or an error. The methods share no state and can be called in any order. Where several
 * methods use the same verb and path, the request line is identical, and only the serialized body
 * tells the calls apart.
 */
package app.network.api;

import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.GeneratedLesson;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.StudentAssignmentDetails;
import com.belriria.network.entities.request.AssignAssignmentForWholeClassRequest;
import com.belriria.network.entities.request.AssignAssignmentRequest;
import com.belriria.network.entities.request.GenerateGrammarLessonRequest;
import com.belriria.network.entities.request.GenerateVocabularyLessonRequest;
import com.belriria.network.entities.request.GeneratedGrammarTaskForWholeRequest;
import com.belriria.network.entities.request.GeneratedGrammarTaskRequest;
import com.belriria.network.entities.request.GeneratedVocabularyAssignmentRequest;
import com.belriria.network.entities.request.GeneratedVocabularyByWeakWordsForWholeRequest;
import com.belriria.network.entities.request.GeneratedVocabularyByWeakWordsRequest;
import com.belriria.network.entities.request.ModifyAssignmentForWholeClassRequest;
import com.belriria.network.entities.request.ModifyAssignmentRequest;
import com.belriria.network.entities.request.SuggestVocabularyForTopicsRequest;
import com.belriria.network.entities.request.UpdateAssignmentStatsRequest;
import com.belriria.network.entities.response.AssignmentOperationsResponse;
import com.belriria.network.entities.response.ModifyAssignmentResponse;
import com.belriria.network.entities.response.SuggestVocabularyForTopicsResponse;
import com.belriria.network.entities.response.UpdateStatsResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Assignment endpoints. Several methods share a path and differ only in their request body type.
 */
public interface AssignmentApi {

    /**
     * The path has no placeholders, so all input travels in the body. The reply type,
     * UpdateStatsResponse, is the same one StudentApi's updateStudentSkillStats returns.
     */
    @POST("api/assignments/updateStats")
    Single<UpdateStatsResponse> updateAssignmentStats(@Body UpdateAssignmentStatsRequest updateAssignmentStatsRequest);

    /**
     * assignToStudent and assignToClass share this path and return type; only the body type
     * differs.
     */
    @POST("api/assignments/")
    Single<List<AssignmentOperationsResponse>> assignToStudent(@Body AssignAssignmentRequest assignmentRequest);

    /**
     * The path keeps its trailing slash, so both assign methods resolve to api/assignments/ with
     * the slash. Choosing this method only changes which request class the converter serializes.
     */
    @POST("api/assignments/")
    Single<List<AssignmentOperationsResponse>> assignToClass(@Body AssignAssignmentForWholeClassRequest assignmentRequest);

    /**
     * The per-student and whole-class modifications use the same path, with assignmentId filling
     * the placeholder in both.
     */
    @PATCH(value = "api/assignments/{assignmentId}")
    Single<ModifyAssignmentResponse> modifyAssignment(@Path("assignmentId") String assignmentId,
                                                      @Body ModifyAssignmentRequest modifyAssignmentRequest);

    /**
     * Retrofit URL-encodes assignmentId before putting it into the path, so an id such as a/b
     * becomes a%2Fb and stays one segment. A null id makes Retrofit reject the call while building
     * it, before anything is sent.
     */
    @PATCH(value = "api/assignments/{assignmentId}")
    Single<ModifyAssignmentResponse> modifyAssignmentForClass(@Path("assignmentId") String assignmentId,
                                                       @Body ModifyAssignmentForWholeClassRequest modifyAssignmentRequest);

    /**
     * This DELETE has no body and resolves to the same URL as getAssignment and the PATCH methods,
     * so only the verb selects the operation. It replies with one AssignmentOperationsResponse
     * rather than the list the POST methods emit.
     */
    @DELETE(value = "api/assignments/{assignmentId}")
    Single<AssignmentOperationsResponse> deleteAssignment(@Path("assignmentId") String assignmentId);

    /**
     * With the RxJava adapter, a non-2xx reply makes the Single fail with an error instead of
     * emitting an Assignment.
     */
    @GET("api/assignments/{assignmentId}")
    Single<Assignment> getAssignment(@Path("assignmentId") String assignmentId);

    /**
     * The grammar and vocabulary generate methods below post to this one path; only their request
     * types differ.
     */
    @POST(value = "api/assignments/generated")
    Single<List<AssignmentOperationsResponse>> generateGrammarTasks(@Body GeneratedGrammarTaskRequest generatedGrammarTaskRequest);

    /**
     * This whole-class variant has the same list reply as generateGrammarTasks.
     */
    @POST(value = "api/assignments/generated")
    Single<List<AssignmentOperationsResponse>> generateGrammarTasksForClass(@Body GeneratedGrammarTaskForWholeRequest generatedGrammarTaskForWholeRequest);

    /**
     * It has the same path and list reply as the grammar calls, and only the serialized request
     * class differs.
     */
    @POST(value = "api/assignments/generated")
    Single<List<AssignmentOperationsResponse>> generateVocabularyTasks(@Body GeneratedVocabularyAssignmentRequest generatedVocabularyRequest);

    /**
     * The weak-words request for a single target is still a POST to the shared generated path.
     */
    @POST(value = "api/assignments/generated")
    Single<List<AssignmentOperationsResponse>> generateVocabularyByWeakWords(@Body GeneratedVocabularyByWeakWordsRequest generatedVocabularyByWeakWordsRequest);

    /**
     * The five generate methods differ only in their Java signatures, so Retrofit keeps them apart
     * by method and not by URL.
     */
    @POST(value = "api/assignments/generated")
    Single<List<AssignmentOperationsResponse>> generateVocabularyByWeakWordsForClass(@Body GeneratedVocabularyByWeakWordsForWholeRequest generatedVocabularyByWeakWordsForWholeRequest);

    /**
     * This path is under api/lessons even though the method is declared with the assignment
     * endpoints.
     */
    @GET("api/lessons/suggestConnectedTasks/{lessonId}")
    Single<List<Lesson>> getSuggestedConnectedLessons(@Path("lessonId") String lessonId);

    /**
     * Two path placeholders; the argument order matches their order in the path.
     */
    @GET("api/assignments/{assignmentId}/students/{studentId}")
    Single<StudentAssignmentDetails> getStudentAssignmentDetails(@Path("assignmentId") String assignmentId,
                                                            @Path("studentId") String studentId);

    /**
     * Grammar and vocabulary lesson generation share this path and the GeneratedLesson result.
     */
    @POST(value = "api/assignments/generateLessonForSampleTask")
    Single<GeneratedLesson> generateGrammarLesson(@Body GenerateGrammarLessonRequest request);

    /**
     * This vocabulary variant emits a single GeneratedLesson, not the operation list that the
     * generate-tasks calls return.
     */
    @POST(value = "api/assignments/generateLessonForSampleTask")
    Single<GeneratedLesson> generateVocabularyLesson(@Body GenerateVocabularyLessonRequest request);

    /**
     * The path is fixed, all topic input goes in the body, and the reply is one
     * SuggestVocabularyForTopicsResponse object.
     */
    @POST("api/assignments/suggestVocabularyForTopics")
    Single<SuggestVocabularyForTopicsResponse> suggestVocabularyForTopics(@Body SuggestVocabularyForTopicsRequest request);

}
