/*
 * Handles a loaded classroom list. It joins the dkt, substitute and personal groups, in that
 * order, into the activity's classrooms list and hands that same list to the activity's
 * ClassroomRepository. It then copies into the repository the roster entries of personal
 * classrooms that have a student attached.
 */
package app.classroom.actions;

import app.data.repository.ClassroomRepository;
import com.belriria.classroom.classrooms.ClassroomSettingsParentActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.response.ClassroomListResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ClassroomListConsumer<T> implements 
									io.reactivex.functions.Consumer {

    public final ClassroomSettingsParentActivity activity;

    @Override
    public void accept(Object obj) {
        ClassroomListResponse classroomListResponse = (ClassroomListResponse) obj;
        // Kotlin's plus builds a new list on each call and leaves the response lists unchanged.
        // Dkt classrooms come first and personal ones come last.
        activity.classrooms = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(classroomListResponse.getDkt(), classroomListResponse.getSubstitute()), classroomListResponse.getPersonal());
        // Students of the personal classrooms that have a student profile
        ArrayList arrayList = new ArrayList();
        // Only personal classrooms add students. A null roster adds nothing, and a student who
        // appears in two rosters is added twice.
        for (Classroom classroom : classroomListResponse.getPersonal()) {
            List<ClassroomStudent> roster = classroom.getRoster();
            if (roster != null) {
                ArrayList arrayList2 = new ArrayList();
                for (Object student : roster) {
                    if (((ClassroomStudent) student).getStudent() != null) {
                        arrayList2.add(student);
                    }
                }
                arrayList.addAll(arrayList2);
            } else {
                Collection list = kotlin.collections.CollectionsKt.emptyList();
                arrayList.addAll(list);
            }
        }
        ClassroomRepository repository = activity.getClassroomRepository();
        // After this assignment the repository and the activity refer to the same list object.
        repository.classrooms = activity.classrooms;
        activity.getClassroomRepository().copyStudents(arrayList);
    }

	public ClassroomListConsumer(ClassroomSettingsParentActivity classroomSettingsParentActivity) {
        this.activity = classroomSettingsParentActivity;
    }

}
