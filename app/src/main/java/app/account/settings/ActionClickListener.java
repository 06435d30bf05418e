/*
 * Click handler that forwards every click to ProfileSettingsPresenter.showAvatarDialog with the
 * presenter it was built with, whichever view was clicked.
 */
package app.account.settings;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ProfileSettingsPresenter presenter;

    public ActionClickListener(ProfileSettingsPresenter profileSettingsPresenter) {
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        ProfileSettingsPresenter.showAvatarDialog(this.presenter);
    }
}
