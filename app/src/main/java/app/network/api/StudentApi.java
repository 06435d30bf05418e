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

import g0.c.k;

import j0.ResponseBody;

import java.util.List;

import m0.d;
import m0.k0.a;
import m0.k0.b;
import m0.k0.e_2;
import m0.k0.m;
import m0.k0.q;
import m0.k0.r;

/**
 * Student endpoints; the paths mix api/students with api/classes/{classroomId}/students.
 */
public interface StudentApi {
    /**
     * The move endpoint lives under api/classes although it acts on one student.
     */
    @m("api/classes/moveStudent")
    k<MoveStudentToClassroomResponse> moveStudentToClassroom(@a MoveStudentToClassroomRequest moveStudentToClassroomRequest);

    @m("api/students/updateStats")
    k<UpdateStatsResponse> updateStudentSkillStats(@a UpdateSkillStatsRequest updateSkillStatsRequest);

    @e_2("api/students/{studentId}/skillStats")
    k<SkillStat> getStudentSkillStats(@q("studentId") String id);

    @e_2("api/students/{studentId}/suggestWeakWords")
    k<List<Expression>> suggestWeakWords(@q("studentId") String id, @r("language") String language);

    @e_2("api/classes/{classroomId}/students/{studentId}/profile")
    k<StudentOverview> getStudentProfile(@q("classroomId") String classroomId,
                                              @q("studentId") String studentId);

    @e_2("api/classes/{classroomId}/students/{studentId}/assignments/closed/{page}?")
    k<AssignmentsResponse> getClosedStudentAssignments(@q("classroomId") String classroomId,
                                                       @q("studentId") String studentId,
                                                       @q("page") int page,
                                                       @r("limit") int limit,
                                                       @r("order") String order);

    /**
     * The open list uses the v2 path and the closed list the unversioned one; their parameters are
     * identical.
     */
    @e_2("api/v2/classes/{classroomId}/students/{studentId}/assignments/open/{page}")
    k<AssignmentsResponse> getOpenStudentAssignments(@q("classroomId") String classroomId,
                                                     @q("studentId") String studentId,
                                                     @q("page") int page,
                                                     @r("limit") int limit,
                                                     @r("order") String order);

    /**
     * Active and passive vocabulary take the same arguments and differ only in one path segment.
     */
    @e_2("api/students/{studentId}/vocabulary/active/{page}")
    k<List<Expression>> getActiveVocabulary(@q("studentId") String studentId,
                                            @q("page") int page);

    @e_2("api/students/{studentId}/vocabulary/passive/{page}")
    k<List<Expression>> getPassiveVocabulary(@q("studentId") String studentId,
                                             @q("page") int page);


    /**
     * The PDF report returns d wrapping a raw ResponseBody, unlike the typed k results.
     */
    @e_2("api/classes/{classroomId}/students/{studentId}/reports/current/pdf")
    d<ResponseBody> getStudentReportPdf(@q("classroomId") String classroomId,
                                        @q("studentId") String studentId);

    /**
     * The last segment takes an invitationId, not a studentId, although it sits where other paths
     * put studentId.
     */
    @b(value = "api/classes/{classroomId}/students/{invitationId}")
    k<StudentRemovedFromClassroomResponse> removeStudentFromClassroom(@q("classroomId") String classroomId,
                                                                      @q("invitationId") String invitationId);


}
