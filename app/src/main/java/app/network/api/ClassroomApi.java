/*
 * Declares Retrofit calls for classrooms, their students and leaderboards, lesson and assignment
 * lists, library search and unread chat counts. Each relative path is resolved against the
 * client's base URL. Most calls return an RxJava Single that emits one parsed result or an error.
 * The instructions PDF instead comes back as a Retrofit Call holding a raw OkHttp body, which the
 * caller executes and must close. The six default methods add no logic: each passes its argument
 * unchanged to one annotated method, so both names send the same request.
 */
package app.network.api;

import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomLeaderboard;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.SkillStat;
import com.belriria.network.entities.chat.UnseenMessagesResponse;
import com.belriria.network.entities.request.CreateClassroomRequest;
import com.belriria.network.entities.request.EmailUniquenessRequest;
import com.belriria.network.entities.request.InviteStudentsRequest;
import com.belriria.network.entities.request.MergeClassroomsRequest;
import com.belriria.network.entities.request.SearchLessonRequest;
import com.belriria.network.entities.request.UpdateClassroomRequest;
import com.belriria.network.entities.response.AssignmentsResponse;
import com.belriria.network.entities.response.ClassroomLeaderboardHistoryResponse;
import com.belriria.network.entities.response.ClassroomListResponse;
import com.belriria.network.entities.response.DeleteResponse;
import com.belriria.network.entities.response.EmailUniquenessResponse;
import com.belriria.network.entities.response.InviteStudentsResponse;
import com.belriria.network.entities.response.LessonResponse;
import com.belriria.network.entities.response.MergeClassroomsResponse;
import com.belriria.network.entities.response.SearchConfigResponse;
import com.belriria.network.entities.response.SearchLessonResponse;
import com.belriria.network.entities.response.SearchLessonSectionResponse;
import com.belriria.network.entities.response.UpcomingLessonResponse;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Classroom, library and chat endpoints; most are keyed by classroomId in the path.
 */
public interface ClassroomApi {
    /**
     * The emitted value has the same Classroom type that getClassroom and updateClassroom emit.
     */
    @POST("api/classes")
    Single<Classroom> createClassroom(@Body CreateClassroomRequest createClassRequest);

    /**
     * Retrofit appends scope as ?scope=value and leaves the parameter out of the URL entirely when
     * scope is null.
     */
    @GET("api/classes/dkt")
    Single<ClassroomListResponse> getDktClassrooms(@Query("scope") String scope);

    /**
     * The Java parameter is named id, but it binds through the annotation value classroomId. Only
     * that annotation name has to match the placeholder in the path.
     */
    @GET("api/classes/{classroomId}")
    Single<Classroom> getClassroom(@Path("classroomId") String id);

    /**
     * This endpoint emits a plain list of students, not a wrapper response.
     */
    @GET("api/classes/{classroomId}/students")
    Single<List<ClassroomStudent>> getClassStudents(@Path("classroomId") String id);

    /**
     * Here limit is part of the path template, unlike the assignment list methods below.
     */
    @GET("api/classes/{classroomId}/leaderboard/{limit}")
    Single<ClassroomLeaderboard> getClassLeaderboard(@Path("classroomId") String id, @Path("limit") int limit);

    /**
     * This call has no path parameters, so every input travels in the body.
     */
    @POST("api/classes/merge")
    Single<MergeClassroomsResponse> mergeClassrooms(@Body MergeClassroomsRequest mergeStudentsRequest);

    /**
     * It uses the same URL as getClassroom and deleteClassroom, and the verb alone picks update,
     * read or delete.
     */
    @PUT("api/classes/{classroomId}")
    Single<Classroom> updateClassroom(@Path("classroomId") String id, @Body UpdateClassroomRequest updateClassroomRequest);

    /**
     * The int page is rendered in decimal, so classroom c1 and page 3 give
     * api/classes/c1/leaderboardHistory/3.
     */
    @GET("api/classes/{classroomId}/leaderboardHistory/{page}")
    Single<ClassroomLeaderboardHistoryResponse> getLeaderboardHistory(@Path("classroomId") String classroomId, @Path("page") int page);

    /**
     * The reply is a list of InviteStudentsResponse, unlike the single objects that most calls
     * here emit.
     */
    @POST("api/classes/{classroomId}/invite")
    Single<List<InviteStudentsResponse>> inviteStudents(@Path("classroomId") String id, @Body InviteStudentsRequest inviteStudentsRequest);

    @DELETE("api/classes/{classroomId}")
    Single<DeleteResponse> deleteClassroom(@Path("classroomId") String id);

    /**
     * Unlike the other methods, this returns d wrapping a raw ResponseBody instead of a typed k
     * result.
     */
    @GET("api/classes/{classroomId}/instructions/pdf")
    Call<ResponseBody> getInstructionsPdf(@Path("classroomId") String id);

    @POST("api/classes/{classroomId}/emailAvailibilityChecker")
    Single<EmailUniquenessResponse> checkEmailAvailability(@Path("classroomId") String id, @Body EmailUniquenessRequest emailUniquenessRequest);

    /**
     * This returns the same SkillStat type as StudentApi's per-student stats, here keyed by
     * classroom.
     */
    @GET("api/classes/{classroomId}/skillStats")
    Single<SkillStat> getSkillStats(@Path("classroomId") String id);

    /**
     * Search without a section or page. searchLibrarySection posts the same request class to a
     * path that adds both.
     */
    @POST("api/library/search")
    Single<SearchLessonResponse> searchLibrary(@Body SearchLessonRequest levelTestRequest);

    @GET("api/library/searchConfig")
    Single<SearchConfigResponse> getSearchConfig();

    /**
     * The body comes first, then sectionId and page, which fill the path in that order.
     */
    @POST("api/library/search/{sectionId}/{page}")
    Single<SearchLessonSectionResponse> searchLibrarySection(@Body SearchLessonRequest levelTestRequest, @Path("sectionId") String sectionId, @Path("page") int page);

    /**
     * Reached through fetchUpcomingLessons as well.
     */
    @GET("api/classes/{classroomId}/lessons/upcomingLessons")
    Single<UpcomingLessonResponse> getUpcomingLessons(@Path("classroomId") String id);

    /**
     * This path and the suggestedByInterests and latest assignment paths end in a fixed segment,
     * not a parameter.
     */
    @GET("api/classes/{classroomId}/lessons/nextUp/2")
    Single<LessonResponse> getNextUpLesson(@Path("classroomId") String id);

    /**
     * Reached through fetchPracticeWordsAndGrammars as well.
     */
    @GET("api/classes/{classroomId}/lessons/practiceWeaknesses")
    Single<LessonResponse> getPracticeWeaknessLessons(@Path("classroomId") String id);

    /**
     * Reached through fetchTasksForStudents as well.
     */
    @GET("api/classes/{classroomId}/lessons/suggestedByInterests/2")
    Single<LessonResponse> getSuggestedLessonsByInterests(@Path("classroomId") String id);

    /**
     * Reached through fetchLatestAssignments as well.
     */
    @GET("api/classes/{classroomId}/assignments/latest/2")
    Single<AssignmentsResponse> getLatestAssignments(@Path("classroomId") String id);

    /**
     * Closed assignments use the unversioned path and open ones the v2 path; both take page in the
     * path plus limit and order.
     */
    @GET("api/classes/{classroomId}/assignments/closed/{page}")
    Single<AssignmentsResponse> getClosedAssignments(@Path("classroomId") String id, @Path("page") int page, @Query("limit") int limit, @Query("order") String order);

    /**
     * With id c1, page 2, limit 20 and order desc, this builds
     * api/v2/classes/c1/assignments/open/2?limit=20&order=desc. A null order is dropped from the
     * query, while limit is a primitive and is always sent.
     */
    @GET("api/v2/classes/{classroomId}/assignments/open/{page}")
    Single<AssignmentsResponse> getOpenAssignments(@Path("classroomId") String id, @Path("page") int page, @Query("limit") int limit, @Query("order") String order);

    /**
     * The chat path sits outside api/ and takes an apiKey along with chatRoomId.
     */
    @GET("chat/conversations/{chatRoomId}/unseenMessages")
    Single<UnseenMessagesResponse> getUnseenMessages(@Path("chatRoomId") String chatRoomId,
                                                @Query("apiKey") String apiKey);

    // The overview's names for the lesson, assignment and skill-stat requests above.
    default Single<LessonResponse> fetchNextUpLessons(String id) {
        // Sends the nextUp/2 request unchanged.
        return getNextUpLesson(id);
    }

    /**
     * Maps to the suggestedByInterests/2 endpoint.
     */
    default Single<LessonResponse> fetchTasksForStudents(String id) {
        return getSuggestedLessonsByInterests(id);
    }

    /**
     * Maps to the practiceWeaknesses endpoint.
     */
    default Single<LessonResponse> fetchPracticeWordsAndGrammars(String id) {
        return getPracticeWeaknessLessons(id);
    }

    /**
     * Maps to the upcomingLessons endpoint.
     */
    default Single<UpcomingLessonResponse> fetchUpcomingLessons(String id) {
        return getUpcomingLessons(id);
    }

    /**
     * Maps to the latest/2 assignments endpoint.
     */
    default Single<AssignmentsResponse> fetchLatestAssignments(String id) {
        return getLatestAssignments(id);
    }

    /**
     * Maps to the class skillStats endpoint.
     */
    default Single<SkillStat> fetchSkillStats(String id) {
        return getSkillStats(id);
    }
}
