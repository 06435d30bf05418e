/*
 * Appends each received student-with-classroom to the presenter's studentClassrooms. It then
 * redraws the student list and recomputes whether the main button is enabled, clearing the
 * presenter's isFirstLoad flag after the first pass.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import com.belriria.network.entities.StudentWithClassroom;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class AddStudentConsumer implements Consumer<StudentWithClassroom> {
  public final ModifyAssignmentPresenterImpl $this_addStudent;

  public AddStudentConsumer(ModifyAssignmentPresenterImpl $receiver) {
    super();
    this.$this_addStudent = $receiver;
  }

  @Override
  public final void accept(StudentWithClassroom it) {
    List classrooms;
    try {
        // A mutable copy is extended and assigned back instead of adding to the current list in
        // place.
        classrooms = CollectionsKt.toMutableList(this.$this_addStudent.studentClassrooms);
        classrooms.add(it);
        this.$this_addStudent.studentClassrooms = classrooms;
        // The flag passed here is read before it is cleared, so only the first emission passes
        // true.
        this.$this_addStudent.setupStudentList(this.$this_addStudent.isFirstLoad);
        if (this.$this_addStudent.isFirstLoad) {
            this.$this_addStudent.isFirstLoad = false;
        }
        this.$this_addStudent.resultsByScreenView.setMainButtonEnabled(this.$this_addStudent.isAssignEnabled());
    } catch (IllegalStateException e) {
        e.printStackTrace();
    }
  }
}
