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

import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import okhttp3.ResponseBody;
import retrofit2.Call;

public final class ClassroomRepository extends ApiRepository {
    /**
     * No method shown here assigns this list, so it stays null until set from outside.
     */
    public List<Classroom> classrooms;

    public ClassroomRepository(TokenDao tokenDao) {
        super(tokenDao);
    }

    public final Single<List<ClassroomStudent>> getClassroomStudents(String classroomId) {
        // A new client is built on every call, so each request carries the access token read at
        // that moment.
        Object create = ApiClient.getClient(getClientWithToken()).create(ClassroomApi.class);
        Single<List<ClassroomStudent>> students = ((ClassroomApi) create).getClassStudents(classroomId).retryWhen(ClassroomRepository$StudentsLatestIoScheduler.instance);
        return students;
    }

    /**
     * Despite the name, this calls getInstructionsPdf for the classroom and returns that result
     * unchanged.
     */
    // The request under the name its callers use: the classroom's instructions PDF.
    public final Call<ResponseBody> getInstructionsPdf(String classroomId) {
        return getClassroomStudentsPublisher(classroomId);
    }

    public final Call<ResponseBody> getClassroomStudentsPublisher(String classroomId) {
        Object create = ApiClient.getClient(getClientWithToken()).create(ClassroomApi.class);
        return ((ClassroomApi) create).getInstructionsPdf(classroomId);
    }

    public final Single<Classroom> getClassroomById(String classroomId) {
        Object create = ApiClient.getClient(getClientWithToken()).create(ClassroomApi.class);
        Single<Classroom> classroom = ((ClassroomApi) create).getClassroom(classroomId).retryWhen(ClassroomRepository$ClassroomLatestIoScheduler.instance);
        return classroom;
    }

    /**
     * The limit is passed through untouched, and no retry-signal function is attached, unlike the
     * other classroom fetches.
     */
    public final Single<ClassroomLeaderboard> getClassroomLeaderboard(String classroomId, int limit) {
        Object create = ApiClient.getClient(getClientWithToken()).create(ClassroomApi.class);
        return ((ClassroomApi) create).getClassLeaderboard(classroomId, limit);
    }

    public final Single<ClassroomListResponse> getClassrooms(boolean includeAllScopes) {
        Object create = ApiClient.getClient(getClientWithToken()).create(ClassroomApi.class);
        ClassroomApi classroomApi = (ClassroomApi) create;
        // With all scopes the order is DKT, SUBSTITUTE, then PERSONAL; otherwise PERSONAL is sent
        // alone. For values a, b and c the server receives "a,b,c".
        List scopes = includeAllScopes ? CollectionsKt.listOf(new String[]{ClassroomScopeParams.DKT.getValue(), ClassroomScopeParams.SUBSTITUTE.getValue(), ClassroomScopeParams.PERSONAL.getValue()}) : CollectionsKt.listOf(ClassroomScopeParams.PERSONAL.getValue());
        // Scopes are sent as one comma-separated value
        Single<ClassroomListResponse> classroomList = classroomApi.getDktClassrooms(CollectionsKt.joinToString(scopes, ",", "", "", -1, "...", null)).retryWhen(ClassroomRepository$ClassroomsLatestIoScheduler.instance);
        return classroomList;
    }

    // copyStudents under the name the classroom list view model calls it by.
    public final void setStudentsFromClassrooms(List<ClassroomStudent> studentList) {
        copyStudents(studentList);
    }

    public final void copyStudents(List<ClassroomStudent> studentList) {
        Iterable<ClassroomStudent> iterable = studentList;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ClassroomStudent classroomStudent : iterable) {
            Student student = classroomStudent.getStudent();
            // A ClassroomStudent with no nested Student gets a null id, and the name always comes
            // from the ClassroomStudent.
            arrayList.add(new Student(student != null ? student.getId() : null, null, classroomStudent.getName(), null, null, null, null, null, null, null, null, null, null, null, null));
        }
    }

    // The name the classroom list view model reads a classroom under.
    public final Single<Classroom> getClassroom(String classroomId) {
        return getClassroomById(classroomId);
    }

    // The name the classroom list view model hands the roster students over under.
    public final void setStudentsFromClassrooms(List<ClassroomStudent> studentList) {
        copyStudents(studentList);
    }
}
