package app.classroom.skills.overview;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;

import app.classroom.assignment.generate.ModifyAssignmentMode;

/**
 * Opens the assignment editor preset to generate vocabulary practice from the student's weak
 * words. Unlike the grammar listener, it passes no skill names.
 */
public final class VocabularyAssignClickListener implements View.OnClickListener {
    public final SkillsOverviewPresenter presenter;

    public VocabularyAssignClickListener(SkillsOverviewPresenter skillsOverviewPresenter) {
        this.presenter = skillsOverviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        ModifyAssignmentMode mode = ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_WEAK_WORDS;
        Intent intent = new Intent(presenter.view.getActivity(), ModifyAssignmentParentActivity.class);
        d0.b.k.j activity = presenter.view.getActivity();
        // When the host is not a StudentActivity, classroom and student are passed as null.
        StudentActivity studentActivity = (StudentActivity) (!(activity instanceof StudentActivity) ? null : activity);
        Classroom classroom = studentActivity != null ? studentActivity.getIntentClassroom() : null;
        d0.b.k.j activity2 = presenter.view.getActivity();
        StudentActivity studentActivity2 = (StudentActivity) (!(activity2 instanceof StudentActivity) ? null : activity2);
        ClassroomStudent student = studentActivity2 != null ? studentActivity2.getIntentClassroomStudent() : null;
        // The trailing mask and null select default values for the remaining parameters
        intent.putExtra("modifyAssignmentWrapper",
                new ModifyAssignmentWrapper(null, classroom, mode, null, null, student, false, null, false, null, 976,
                null));
        // This uses the same request code 201 as the grammar listener, so the two results can't be
        // told apart by code alone.
        presenter.view.getActivity().startActivityForResult(intent, 201);
    }
}
