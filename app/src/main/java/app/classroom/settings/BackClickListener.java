/*
 * Turns a click into a back press on the activity hosting the presenter's view, reached through
 * the presenter reference captured at construction.
 */
package app.classroom.settings;

import android.view.View;

/**
 * Leaves back navigation entirely to the hosting activity.
 */
public final class BackClickListener implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public BackClickListener(ClassroomSettingsPresenter classroomSettingsPresenter) {
        this.presenter = classroomSettingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.view.getHostActivity().onBackPressed();
    }
}
