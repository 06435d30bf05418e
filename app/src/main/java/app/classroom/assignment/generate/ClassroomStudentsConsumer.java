/*
 * Converts a classroom roster into a StudentWithClassroom for the wrapped consumer. It keeps only
 * roster entries that carry a Student and tags them with the classroom id captured at
 * construction.
 */
package app.classroom.assignment.generate;

import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.StudentWithClassroom;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ClassroomStudentsConsumer<T> implements Consumer {
    public final String classroomId;

    public final Consumer downstream;

    public ClassroomStudentsConsumer(Consumer consumer, String classroomId) {
        this.downstream = consumer;
        this.classroomId = classroomId;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        List it = (List) obj;
        ArrayList list = new ArrayList();

        // The Kotlin null check fails if the emitted list itself is null.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Roster order is kept and entries whose getStudent() is null are dropped, so a roster of
        // three with one missing student yields two. An empty roster still produces a
        // StudentWithClassroom with an empty list.
        for (ClassroomStudent classroomStudent : (Iterable<ClassroomStudent>) it) {
            Student student = classroomStudent.getStudent();
            if (student != null) {
                list.add(student);
            }
        }
        this.downstream.accept(new StudentWithClassroom(list, this.classroomId, null));
    }
}
