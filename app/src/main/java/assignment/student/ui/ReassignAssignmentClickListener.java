/*
 * Opens the assignment editor to re-assign the current assignment to the shown student. On click
 * it maps the view model's details to an Assignment. It reads the classroom, student, bundle flag
 * and lesson id from the host activity. It packs all of them into a ModifyAssignmentWrapper and
 * starts the editor for a result. The presenter is the one source of both the view and the view
 * model, and the host activity is looked up again for each value.
 */
package assignment.student.ui;

import android.content.Intent;
import android.view.View;

import app.classroom.assignment.generate.ModifyAssignmentMode;

import com.belriria.classroom.classrooms.AssignmentStudentActivity;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.StudentAssignmentDetails;

/**
 * Opens the assignment editor in RE_ASSIGN mode. Everything else matches the edit listener.
 */
public final class ReassignAssignmentClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; every click reads the host activity through its view and the
     * details through its view model.
     */
    public final AssignmentPresenter presenter;

    public ReassignAssignmentClickListener(AssignmentPresenter assignmentPresenter) {
        this.presenter = assignmentPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.presenter.view.getHostActivity(), ModifyAssignmentParentActivity.class);
        // The assignment comes from the view model's details, while the bundle check reads the
        // host activity's details.
        Assignment assignment = Assignment.Companion.mapStudentAssignmentDetailsToAssignment(this.presenter.viewModel.getStudentAssignmentDetails());
        androidx.appcompat.app.AppCompatActivity hostActivity = this.presenter.view.getHostActivity();
        // Any host that is not an AssignmentStudentActivity gives null for classroom, student,
        // type and title.
        AssignmentStudentActivity assignmentStudentActivity = (AssignmentStudentActivity) (!(hostActivity instanceof AssignmentStudentActivity) ? null : hostActivity);
        Classroom classroom = assignmentStudentActivity != null ? assignmentStudentActivity.classroom : null;
        // The host is fetched and cast again for each value, so all four values come from whatever
        // activity the view returns at click time.
        androidx.appcompat.app.AppCompatActivity hostActivity2 = this.presenter.view.getHostActivity();
        AssignmentStudentActivity assignmentStudentActivity2 = (AssignmentStudentActivity) (!(hostActivity2 instanceof AssignmentStudentActivity) ? null : hostActivity2);
        Student student = assignmentStudentActivity2 != null ? assignmentStudentActivity2.student : null;
        // Only the student slot of the ClassroomStudent is filled; its other seven arguments are
        // passed as null.
        ClassroomStudent classroomStudent = new ClassroomStudent(null, null, student, null, null, null, null, null);
        ModifyAssignmentMode mode = ModifyAssignmentMode.RE_ASSIGN;
        androidx.appcompat.app.AppCompatActivity hostActivity3 = this.presenter.view.getHostActivity();
        AssignmentStudentActivity assignmentStudentActivity3 = (AssignmentStudentActivity) (!(hostActivity3 instanceof AssignmentStudentActivity) ? null : hostActivity3);
        StudentAssignmentDetails details;
        Integer type;
        // The type comes from the host activity's details, not the view model's. For example,
        // details whose type equals AssignmentType.BUNDLE's value give isBundle true, and any
        // other type gives false.
        if (assignmentStudentActivity3 != null && (details = assignmentStudentActivity3.getStudentAssignmentDetails()) != null) {
            type = details.getType();
        } else {
            type = null;
        }
        int value = AssignmentType.BUNDLE.getValue();
        // A missing type counts as not a bundle.
        boolean isBundle = type != null && type.intValue() == value;
        androidx.appcompat.app.AppCompatActivity hostActivity4 = this.presenter.view.getHostActivity();
        AssignmentStudentActivity assignmentStudentActivity4 = (AssignmentStudentActivity) (!(hostActivity4 instanceof AssignmentStudentActivity) ? null : hostActivity4);
        String lessonId = assignmentStudentActivity4 != null ? assignmentStudentActivity4.lessonId : null;
        // The fourth and fifth wrapper arguments are always null here, and the last two are always
        // false.
        intent.putExtra("modifyAssignmentWrapper", new ModifyAssignmentWrapper(assignment, classroom, mode, null, null, classroomStudent, isBundle, lessonId, false, false));
        // Uses the same request code 200 as the edit listener.
        this.presenter.view.getHostActivity().startActivityForResult(intent, 200);
    }
}
