package app.classroom.skills.overview;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.classroom.classrooms.VocabularyActivity;

/**
 * Opens VocabularyActivity on the non-strong-words view, passing the student's active and passive
 * word counts.
 */
public final class VocabularyNavigationClickListener implements View.OnClickListener {
    public final SkillsOverviewPresenter owner;

    public VocabularyNavigationClickListener(SkillsOverviewPresenter skillsOverviewPresenter) {
        this.owner = skillsOverviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.view.getHostActivity(), VocabularyActivity.class);
        d0.b.k.j hostActivity = this.owner.view.getHostActivity();
        // If the host is not a StudentActivity, the classroomStudent and classroom extras are
        // still put, with null values.
        if (!(hostActivity instanceof StudentActivity)) {
            hostActivity = null;
        }
        StudentActivity studentActivity = (StudentActivity) hostActivity;
        intent.putExtra("classroomStudent", studentActivity != null ? studentActivity.getIntentClassroomStudent() : null);
        intent.putExtra("isStrongWordsScreen", false);
        // Both counts come from the current view state and are 0 until an overview with vocabulary
        // has loaded.
        intent.putExtra("strongWordsCount", this.owner.viewModel.getActiveCount());
        intent.putExtra("weakWordsCount", this.owner.viewModel.getPassiveCount());
        d0.b.k.j hostActivity2 = this.owner.view.getHostActivity();
        if (!(hostActivity2 instanceof StudentActivity)) {
            hostActivity2 = null;
        }
        StudentActivity studentActivity2 = (StudentActivity) hostActivity2;
        intent.putExtra("classroom", studentActivity2 != null ? studentActivity2.getIntentClassroom() : null);
        this.owner.view.getHostActivity().startActivity(intent);
    }
}
