package app.data.repository;

import app.database.dao.TokenDao;
import app.network.api.ClassroomApi;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomLeaderboard;
import com.belriria.network.entities.ClassroomScopeParams;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.response.ClassroomListResponse;

import java.util.ArrayList;
import java.util.List;

public final class ClassroomRepository extends ApiRepository {
    /**
     * No method shown here assigns this list, so it stays null until set from outside.
     */
    public List<Classroom> classrooms;

    public ClassroomRepository(TokenDao tokenDao) {
        super(tokenDao);
    }

    public final g0.c.k<List<ClassroomStudent>> getClassroomStudents(String classroomId) {
        // A new client is built on every call, so each request carries the access token read at
        // that moment.
        Object create = ApiClient.getClient(ApiClient.INSTANCE, getAccessToken$default(this, null, 1, null), null, 2).b(ClassroomApi.class);
        g0.c.k<List<ClassroomStudent>> students = ((ClassroomApi) create).fetchClassroomStudents(classroomId).g(ClassroomRepository$StudentsLatestIoScheduler.instance);
        return students;
    }

    /**
     * Despite the name, this calls getInstructionsPdf for the classroom and returns that result
     * unchanged.
     */
    public final m0.d<j0.k0_2> getClassroomStudentsPublisher(String classroomId) {
        Object create = ApiClient.getClient(ApiClient.INSTANCE, getAccessToken$default(this, null, 1, null), null, 2).b(ClassroomApi.class);
        return ((ClassroomApi) create).getInstructionsPdf(classroomId);
    }

    public final g0.c.k<Classroom> getClassroomById(String classroomId) {
        Object create = ApiClient.getClient(ApiClient.INSTANCE, getAccessToken$default(this, null, 1, null), null, 2).b(ClassroomApi.class);
        g0.c.k<Classroom> classroom = ((ClassroomApi) create).getClassroomById(classroomId).g(ClassroomRepository$ClassroomLatestIoScheduler.instance);
        return classroom;
    }

    /**
     * The limit is passed through untouched, and no retry-signal function is attached, unlike the
     * other classroom fetches.
     */
    public final g0.c.k<ClassroomLeaderboard> getClassroomLeaderboard(String classroomId, int limit) {
        Object create = ApiClient.getClient(ApiClient.INSTANCE, getAccessToken$default(this, null, 1, null), null, 2).b(ClassroomApi.class);
        return ((ClassroomApi) create).getClassLeaderboard(classroomId, limit);
    }

    public final g0.c.k<ClassroomListResponse> getClassrooms(boolean includeAllScopes) {
        Object create = ApiClient.getClient(ApiClient.INSTANCE, getAccessToken$default(this, null, 1, null), null, 2).b(ClassroomApi.class);
        ClassroomApi classroomApi = (ClassroomApi) create;
        // With all scopes the order is DKT, SUBSTITUTE, then PERSONAL; otherwise PERSONAL is sent
        // alone. For values a, b and c the server receives "a,b,c".
        List scopes = includeAllScopes ? g0.c.t.j.c.x2(new String[]{ClassroomScopeParams.DKT.getValue(), ClassroomScopeParams.SUBSTITUTE.getValue(), ClassroomScopeParams.PERSONAL.getValue()}) : g0.c.t.j.c.w2(ClassroomScopeParams.PERSONAL.getValue());
        // Scopes are sent as one comma-separated value
        g0.c.k<ClassroomListResponse> classroomList = classroomApi.getClassroomsForUser(t.v.j.v(scopes, ",", null, null, 0, null, null, 62)).g(ClassroomRepository$ClassroomsLatestIoScheduler.instance);
        return classroomList;
    }

    public final void copyStudents(List<ClassroomStudent> studentList) {
        Iterable<ClassroomStudent> iterable = studentList;
        ArrayList arrayList = new ArrayList(g0.c.t.j.c.H(iterable, 10));
        for (ClassroomStudent classroomStudent : iterable) {
            Student student = classroomStudent.getStudent();
            // A ClassroomStudent with no nested Student gets a null id, and the name always comes
            // from the ClassroomStudent.
            arrayList.add(new Student(student != null ? student.getId() : null, null, classroomStudent.getName(), null, null, null, null, null, null, null, null, null, null, null, null, 32762, null));
        }
    }
}
