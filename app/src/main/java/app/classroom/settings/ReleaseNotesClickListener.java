/*
 * On click, opens the release-notes title and a fixed address through
 * ClassroomSettingsPresenter.openWebView. Unlike the other link listeners here, it logs no
 * analytics event.
 */
package app.classroom.settings;

import android.view.View;

import com.belriria.classroom.R;

public final class ReleaseNotesClickListener implements View.OnClickListener {
    public final ClassroomSettingsPresenter settingsView;

    @Override
    public final void onClick(View view) {
        ClassroomSettingsPresenter screen = this.settingsView;
        String title = screen.view.getContext().getResources().getString(R.string.release_notes);
        ClassroomSettingsPresenter.openWebView(screen, title,
                "https://blog.example/version-history-update-11-12-2020-6bffce8db483");
    }

    public ReleaseNotesClickListener(ClassroomSettingsPresenter settingsView) {
        this.settingsView = settingsView;
    }
}
