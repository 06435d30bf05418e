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

import g0.c.k;

import java.util.List;

import m0.k0.a;
import m0.k0.b;
import m0.k0.e_2;
import m0.k0.l;
import m0.k0.m;
import m0.k0.q;

/**
 * Assignment endpoints. Several methods share a path and differ only in their request body type.
 */
public interface AssignmentApi {

    @m("api/assignments/updateStats")
    k<UpdateStatsResponse> updateAssignmentStats(@a UpdateAssignmentStatsRequest updateAssignmentStatsRequest);

    /**
     * assignToStudent and assignToClass share this path and return type; only the body type
     * differs.
     */
    @m("api/assignments/")
    k<List<AssignmentOperationsResponse>> assignToStudent(@a AssignAssignmentRequest assignmentRequest);

    @m("api/assignments/")
    k<List<AssignmentOperationsResponse>> assignToClass(@a AssignAssignmentForWholeClassRequest assignmentRequest);

    /**
     * The per-student and whole-class modifications use the same path, with assignmentId filling
     * the placeholder in both.
     */
    @l(value = "api/assignments/{assignmentId}")
    k<ModifyAssignmentResponse> modifyAssignment(@q("assignmentId") String assignmentId,
                                                      @a ModifyAssignmentRequest modifyAssignmentRequest);

    @l(value = "api/assignments/{assignmentId}")
    k<ModifyAssignmentResponse> modifyAssignmentForClass(@q("assignmentId") String assignmentId,
                                                       @a ModifyAssignmentForWholeClassRequest modifyAssignmentRequest);

    @b(value = "api/assignments/{assignmentId}")
    k<AssignmentOperationsResponse> deleteAssignment(@q("assignmentId") String assignmentId);

    @e_2("api/assignments/{assignmentId}")
    k<Assignment> getAssignment(@q("assignmentId") String assignmentId);

    /**
     * The grammar and vocabulary generate methods below post to this one path; only their request
     * types differ.
     */
    @m(value = "api/assignments/generated")
    k<List<AssignmentOperationsResponse>> generateGrammarTasks(@a GeneratedGrammarTaskRequest generatedGrammarTaskRequest);

    @m(value = "api/assignments/generated")
    k<List<AssignmentOperationsResponse>> generateGrammarTasksForClass(@a GeneratedGrammarTaskForWholeRequest generatedGrammarTaskForWholeRequest);

    @m(value = "api/assignments/generated")
    k<List<AssignmentOperationsResponse>> generateVocabularyTasks(@a GeneratedVocabularyAssignmentRequest generatedVocabularyRequest);

    @m(value = "api/assignments/generated")
    k<List<AssignmentOperationsResponse>> generateVocabularyByWeakWords(@a GeneratedVocabularyByWeakWordsRequest generatedVocabularyByWeakWordsRequest);

    k<List<AssignmentOperationsResponse>> generateVocabularyByWeakWordsForClass(@a GeneratedVocabularyByWeakWordsForWholeRequest generatedVocabularyByWeakWordsForWholeRequest);

    /**
     * This path is under api/lessons even though the method is declared with the assignment
     * endpoints.
     */
    @e_2("api/lessons/suggestConnectedTasks/{lessonId}")
    k<List<Lesson>> getSuggestedConnectedLessons(@q("lessonId") String lessonId);

    /**
     * Two path placeholders; the argument order matches their order in the path.
     */
    @e_2("api/assignments/{assignmentId}/students/{studentId}")
    k<StudentAssignmentDetails> getStudentAssignmentDetails(@q("assignmentId") String assignmentId,
                                                            @q("studentId") String studentId);

    /**
     * Grammar and vocabulary lesson generation share this path and the GeneratedLesson result.
     */
    @m(value = "api/assignments/generateLessonForSampleTask")
    k<GeneratedLesson> generateGrammarLesson(@a GenerateGrammarLessonRequest request);

    @m(value = "api/assignments/generateLessonForSampleTask")
    k<GeneratedLesson> generateVocabularyLesson(@a GenerateVocabularyLessonRequest request);

    @m("api/assignments/suggestVocabularyForTopics")
    k<SuggestVocabularyForTopicsResponse> suggestVocabularyForTopics(@a SuggestVocabularyForTopicsRequest request);

}
