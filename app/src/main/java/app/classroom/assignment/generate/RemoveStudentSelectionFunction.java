/*
 * Kotlin predicate that, for a selection in a given classroom, also undoes that selection on the
 * presenter: it lowers selectedCount and clears the selected flag on the matching Student inside
 * the presenter's studentClassrooms. Selections from other classrooms return false and leave the
 * presenter untouched.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.StudentWithClassroom;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveStudentSelectionFunction extends Lambda<Boolean> implements Function1<StudentWithClassroom, Boolean> {
    public final String $classroomId;
    public final ModifyAssignmentPresenterImpl presenter;

    @Override
    public Boolean invoke(StudentWithClassroom o) {
        StudentWithClassroom studentWithClassroom = (StudentWithClassroom) o;
        Intrinsics.checkParameterIsNotNull(studentWithClassroom, "studentWithClassroom");
        if (!Intrinsics.areEqual(studentWithClassroom.getClassroomId(), this.$classroomId)) {
            return false;
        }
        // The count drops on every matching call, so testing the same selection twice lowers it
        // twice.
        this.presenter.selectedCount--;
        // Only the first studentClassrooms entry with the same classroom id is searched for the
        // student.
        Iterator it = this.presenter.studentClassrooms.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((StudentWithClassroom) next).getClassroomId(), studentWithClassroom.getClassroomId())) {
                break;
            }
        }
        StudentWithClassroom studentWithClassroom2 = (StudentWithClassroom) next;
        // If no entry, student list or student matches, nothing is cleared, yet the call still
        // returns true and the count has already dropped.
        if (studentWithClassroom2 != null) {
            Iterable<Student> students = studentWithClassroom2.getStudents();
            if (students != null) {
                Object selected = null;
                for (Object next2 : students) {
                    if (Intrinsics.areEqual(((Student) next2).getId(), studentWithClassroom.getSelectedStudentId())) {
                        selected = next2;
                        break;
                    }
                }
                Student student = (Student) selected;
                if (student != null) {
                    student.setSelected(false);
                }
            }
        }
        return true;
    }

    public RemoveStudentSelectionFunction(String str, ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl) {
        super(1);
        this.$classroomId = str;
        this.presenter = modifyAssignmentPresenterImpl;
    }
}
