/*
 * Kotlin predicate that matches a StudentWithClassroom against a captured student id and classroom
 * id. Instead of comparing fields, on every call it builds a new StudentWithClassroom with a null
 * first argument and the two captured ids, then compares the ids the two objects report.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import com.belriria.classroom.model.event.CheckBoxWithTextToggleEvent;
import com.belriria.network.entities.StudentWithClassroom;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MatchStudentPredicate extends Lambda<Boolean> implements Function1<StudentWithClassroom, Boolean> {
    public final String $studentId;
    public final String $classroomId;

    @Override
    public Boolean invoke(StudentWithClassroom o) {
        StudentWithClassroom studentWithClassroom = (StudentWithClassroom) o;
        // A null element throws from this check rather than returning false.
        Intrinsics.checkParameterIsNotNull(studentWithClassroom, "it");
        // The id is compared with the one built by StudentWithClassroom for the captured ids
        return Intrinsics.areEqual(studentWithClassroom.getId(), new StudentWithClassroom(null, this.$studentId, this.$classroomId).getId());
    }

    public MatchStudentPredicate(String str, String str2, ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl, CheckBoxWithTextToggleEvent checkBoxWithTextToggleEvent) {
        super(1);
        this.$studentId = str;
        this.$classroomId = str2;
    }
}
