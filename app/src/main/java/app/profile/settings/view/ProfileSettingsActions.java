/*
 * Screen actions the profile settings view forwards: picked image, save, and back, on top of the
 * view-state contract.
 */
package app.profile.settings.view;

import android.net.Uri;

import app.account.settings.ProfileSettingsViewState;
import app.viewstate.ViewStateContract;

public interface ProfileSettingsActions extends ViewStateContract<ProfileSettingsViewState> {
    void onImageSelected(Uri uri);

    void onSaveClicked();

    void onBackPressed();
}
