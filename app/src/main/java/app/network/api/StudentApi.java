/*
 * Declares Retrofit endpoints for one student's data: moves between classes, skill stats,
 * weak-word suggestions, the profile, paged open and closed assignments, paged vocabulary, the
 * report PDF and removal from a class. Each call but the PDF one returns an RxJava Single that
 * emits one parsed body or an error. The PDF call returns a Call of the raw ResponseBody, so the
 * caller runs it and reads the stream itself. Path placeholders are filled from the matching
 * annotated String or int arguments, and Query arguments are added to the URL.
 */
package app.network.api;

import com.belriria.network.entities.SkillStat;
import com.belriria.network.entities.StudentOverview;
import com.belriria.network.entities.expression.Expression;
import com.belriria.network.entities.request.MoveStudentToClassroomRequest;
import com.belriria.network.entities.request.UpdateSkillStatsRequest;
import com.belriria.network.entities.response.AssignmentsResponse;
import com.belriria.network.entities.response.MoveStudentToClassroomResponse;
import com.belriria.network.entities.response.StudentRemovedFromClassroomResponse;
import com.belriria.network.entities.response.UpdateStatsResponse;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StudentApi {
    /**
     * The request object is serialized as the JSON body by the Retrofit converter, and the parsed
     * response arrives once through the Single.
     */
    @POST("api/classes/moveStudent")
    Single<MoveStudentToClassroomResponse> moveStudentToClassroom(@Body MoveStudentToClassroomRequest moveStudentToClassroomRequest);

    @POST("api/students/updateStats")
    Single<UpdateStatsResponse> updateStudentSkillStats(@Body UpdateSkillStatsRequest updateSkillStatsRequest);

    /**
     * The id fills the studentId placeholder, and the response is parsed as one SkillStat object.
     */
    @GET("api/students/{studentId}/skillStats")
    Single<SkillStat> getStudentSkillStats(@Path("studentId") String id);

    /**
     * The student id goes into the path and language into the query string; Retrofit leaves a null
     * language out of the URL.
     */
    @GET("api/students/{studentId}/suggestWeakWords")
    Single<List<Expression>> suggestWeakWords(@Path("studentId") String id, @Query("language") String language);

    @GET("api/classes/{classroomId}/students/{studentId}/profile")
    Single<StudentOverview> getStudentProfile(@Path("classroomId") String classroomId,
                                              @Path("studentId") String studentId);

    /**
     * page fills a path segment, while limit and order become query parameters.
     */
    @GET("api/classes/{classroomId}/students/{studentId}/assignments/closed/{page}?")
    Single<AssignmentsResponse> getClosedStudentAssignments(@Path("classroomId") String classroomId,
                                                       @Path("studentId") String studentId,
                                                       @Path("page") int page,
                                                       @Query("limit") int limit,
                                                       @Query("order") String order);

    /**
     * Open assignments use the v2 path, unlike the closed list, but take the same page, limit and
     * order arguments.
     */
    @GET("api/v2/classes/{classroomId}/students/{studentId}/assignments/open/{page}")
    Single<AssignmentsResponse> getOpenStudentAssignments(@Path("classroomId") String classroomId,
                                                     @Path("studentId") String studentId,
                                                     @Path("page") int page,
                                                     @Query("limit") int limit,
                                                     @Query("order") String order);

    /**
     * Only the page number is sent, with no limit parameter, so the request itself sets no page
     * size.
     */
    @GET("api/students/{studentId}/vocabulary/active/{page}")
    Single<List<Expression>> getActiveVocabulary(@Path("studentId") String studentId,
                                            @Path("page") int page);

    @GET("api/students/{studentId}/vocabulary/passive/{page}")
    Single<List<Expression>> getPassiveVocabulary(@Path("studentId") String studentId,
                                             @Path("page") int page);


    /**
     * Nothing is sent until the caller executes or enqueues the Call, and the PDF bytes come back
     * unparsed.
     */
    @GET("api/classes/{classroomId}/students/{studentId}/reports/current/pdf")
    Call<ResponseBody> getStudentReportPdf(@Path("classroomId") String classroomId,
                                        @Path("studentId") String studentId);

    /**
     * The second path segment is filled from invitationId, so removal is keyed by the invitation
     * and not by a student id.
     */
    @DELETE(value = "api/classes/{classroomId}/students/{invitationId}")
    Single<StudentRemovedFromClassroomResponse> removeStudentFromClassroom(@Path("classroomId") String classroomId,
                                                                      @Path("invitationId") String invitationId);



    // The removal under the name the student screen calls it by.
    default Single<StudentRemovedFromClassroomResponse> removeStudent(String classroomId, String invitationId) {
        return removeStudentFromClassroom(classroomId, invitationId);
    }
}
