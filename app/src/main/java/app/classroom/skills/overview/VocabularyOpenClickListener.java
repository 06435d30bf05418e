package app.classroom.skills.overview;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.classroom.classrooms.VocabularyActivity;

/**
 * Opens the vocabulary screen on the strong-words view for the student shown by the host activity.
 */
public final class VocabularyOpenClickListener implements View.OnClickListener {
    public final SkillsOverviewPresenter presenter;

    public VocabularyOpenClickListener(SkillsOverviewPresenter skillsOverviewPresenter) {
        this.presenter = skillsOverviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(presenter.view.getActivity(), VocabularyActivity.class);
        d0.b.k.j activity = presenter.view.getActivity();
        // Outside a StudentActivity the student and classroom extras are null.
        StudentActivity studentActivity = (StudentActivity) (!(activity instanceof StudentActivity) ? null : activity);
        intent.putExtra("classroomStudent", studentActivity != null ? studentActivity.getIntentClassroomStudent() : null);
        intent.putExtra("isStrongWordsScreen", true);
        // The active count is sent as the strong count and the passive count as the weak count.
        intent.putExtra("strongWordsCount", presenter.viewModel.getActiveCount());
        intent.putExtra("weakWordsCount", presenter.viewModel.getPassiveCount());
        d0.b.k.j activity2 = presenter.view.getActivity();
        StudentActivity studentActivity2 = (StudentActivity) (!(activity2 instanceof StudentActivity) ? null : activity2);
        intent.putExtra("classroom", studentActivity2 != null ? studentActivity2.getIntentClassroom() : null);
        // Started without a result, unlike the assign listeners.
        presenter.view.getActivity().startActivity(intent);
    }
}
