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

import g0.c.k;

import j0.ResponseBody;

import java.util.List;

import m0.d;
import m0.k0.a;
import m0.k0.b;
import m0.k0.e_2;
import m0.k0.m;
import m0.k0.n;
import m0.k0.q;
import m0.k0.r;

/**
 * Classroom, library and chat endpoints; most are keyed by classroomId in the path.
 */
public interface ClassroomApi {
    @m("api/classes")
    k<Classroom> createClassroom(@a CreateClassroomRequest createClassRequest);

    @e_2("api/classes/dkt")
    k<ClassroomListResponse> getDktClassrooms(@r("scope") String scope);

    @e_2("api/classes/{classroomId}")
    k<Classroom> getClassroom(@q("classroomId") String id);

    @e_2("api/classes/{classroomId}/students")
    k<List<ClassroomStudent>> getClassStudents(@q("classroomId") String id);

    /**
     * Here limit is part of the path template, unlike the assignment list methods below.
     */
    @e_2("api/classes/{classroomId}/leaderboard/{limit}")
    k<ClassroomLeaderboard> getClassLeaderboard(@q("classroomId") String id, @q("limit") int limit);

    @m("api/classes/merge")
    k<MergeClassroomsResponse> mergeClassrooms(@a MergeClassroomsRequest mergeStudentsRequest);

    @n("api/classes/{classroomId}")
    k<Classroom> updateClassroom(@q("classroomId") String id, @a UpdateClassroomRequest updateClassroomRequest);

    @e_2("api/classes/{classroomId}/leaderboardHistory/{page}")
    k<ClassroomLeaderboardHistoryResponse> getLeaderboardHistory(@q("classroomId") String classroomId, @q("page") int page);

    @m("api/classes/{classroomId}/invite")
    k<List<InviteStudentsResponse>> inviteStudents(@q("classroomId") String id, @a InviteStudentsRequest inviteStudentsRequest);

    @b("api/classes/{classroomId}")
    k<DeleteResponse> deleteClassroom(@q("classroomId") String id);

    /**
     * Unlike the other methods, this returns d wrapping a raw ResponseBody instead of a typed k
     * result.
     */
    @e_2("api/classes/{classroomId}/instructions/pdf")
    d<ResponseBody> getInstructionsPdf(@q("classroomId") String id);

    @m("api/classes/{classroomId}/emailAvailibilityChecker")
    k<EmailUniquenessResponse> checkEmailAvailability(@q("classroomId") String id, @a EmailUniquenessRequest emailUniquenessRequest);

    @e_2("api/classes/{classroomId}/skillStats")
    k<SkillStat> getSkillStats(@q("classroomId") String id);

    @m("api/library/search")
    k<SearchLessonResponse> searchLibrary(@a SearchLessonRequest levelTestRequest);

    @e_2("api/library/searchConfig")
    k<SearchConfigResponse> getSearchConfig();

    /**
     * The body comes first, then sectionId and page, which fill the path in that order.
     */
    @m("api/library/search/{sectionId}/{page}")
    k<SearchLessonSectionResponse> searchLibrarySection(@a SearchLessonRequest levelTestRequest, @q("sectionId") String sectionId, @q("page") int page);

    @e_2("api/classes/{classroomId}/lessons/upcomingLessons")
    k<UpcomingLessonResponse> getUpcomingLessons(@q("classroomId") String id);

    /**
     * This path and the suggestedByInterests and latest assignment paths end in a fixed segment,
     * not a parameter.
     */
    @e_2("api/classes/{classroomId}/lessons/nextUp/2")
    k<LessonResponse> getNextUpLesson(@q("classroomId") String id);

    @e_2("api/classes/{classroomId}/lessons/practiceWeaknesses")
    k<LessonResponse> getPracticeWeaknessLessons(@q("classroomId") String id);

    @e_2("api/classes/{classroomId}/lessons/suggestedByInterests/2")
    k<LessonResponse> getSuggestedLessonsByInterests(@q("classroomId") String id);

    @e_2("api/classes/{classroomId}/assignments/latest/2")
    k<AssignmentsResponse> getLatestAssignments(@q("classroomId") String id);

    /**
     * Closed assignments use the unversioned path and open ones the v2 path; both take page in the
     * path plus limit and order.
     */
    @e_2("api/classes/{classroomId}/assignments/closed/{page}")
    k<AssignmentsResponse> getClosedAssignments(@q("classroomId") String id, @q("page") int page, @r("limit") int limit, @r("order") String order);

    @e_2("api/v2/classes/{classroomId}/assignments/open/{page}")
    k<AssignmentsResponse> getOpenAssignments(@q("classroomId") String id, @q("page") int page, @r("limit") int limit, @r("order") String order);

    /**
     * The chat path sits outside api/ and takes an apiKey along with chatRoomId.
     */
    @e_2("chat/conversations/{chatRoomId}/unseenMessages")
    k<UnseenMessagesResponse> getUnseenMessages(@q("chatRoomId") String chatRoomId,
                                                @r("apiKey") String apiKey);
}
