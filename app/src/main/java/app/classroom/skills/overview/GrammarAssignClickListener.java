package app.classroom.skills.overview;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.SkillRating;

import app.classroom.assignment.generate.ModifyAssignmentMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the assignment editor preset to generate grammar practice from the student's weakest
 * grammar skills.
 */
public final class GrammarAssignClickListener implements View.OnClickListener {
    public final SkillsOverviewPresenter presenter;

    public GrammarAssignClickListener(SkillsOverviewPresenter skillsOverviewPresenter) {
        this.presenter = skillsOverviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        ModifyAssignmentMode mode = ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING;
        Intent intent = new Intent(presenter.view.getActivity(), ModifyAssignmentParentActivity.class);
        d0.b.k.j activity = presenter.view.getActivity();
        // The skill list is passed as null rather than empty when weakGrammarSkills has not been
        // set yet; only bindSkillStats sets it.
        ArrayList<String> skillNames = null;
        // Outside a StudentActivity the classroom and student stay null, and the editor is still
        // launched with them.
        StudentActivity studentActivity = (StudentActivity) (!(activity instanceof StudentActivity) ? null : activity);
        Classroom classroom = studentActivity != null ? studentActivity.getIntentClassroom() : null;
        d0.b.k.j activity2 = presenter.view.getActivity();
        StudentActivity studentActivity2 = (StudentActivity) (!(activity2 instanceof StudentActivity) ? null : activity2);
        ClassroomStudent student = studentActivity2 != null ? studentActivity2.getIntentClassroomStudent() : null;
        List<SkillRating> weakGrammarSkills = presenter.weakGrammarSkills;
        if (weakGrammarSkills != null) {
            // The argument only sets the list's initial capacity; the loop below fills it.
            skillNames = new ArrayList<>(g0.c.t.j.c.H(weakGrammarSkills, 10));
            for (SkillRating rating : weakGrammarSkills) {
                String name = rating.getName();
                // A null name becomes an empty string, so the list keeps one entry per rating, in
                // the same order.
                if (name == null) {
                    name = "";
                }
                skillNames.add(name);
            }
        }
        // The trailing mask and null select default values for the remaining parameters
        intent.putExtra("modifyAssignmentWrapper",
                new ModifyAssignmentWrapper(null, classroom, mode, null, skillNames, student, false, null, false, null, 960,
                null));
        // The result comes back to the activity under request code 201, which the vocabulary
        // assign listener also uses.
        presenter.view.getActivity().startActivityForResult(intent, 201);
    }
}
