/*
 * Gates image removal on the storage read permission: a click removes the presenter's image only
 * when that permission is already held, and otherwise asks the host activity for it.
 */
package app.classroom.settings;

import android.view.View;

public final class StoragePermissionClickListener
implements View.OnClickListener {
    public final ClassroomSettingsPresenter presenter;

    public StoragePermissionClickListener(ClassroomSettingsPresenter classroomSettingsPresenter) {
        this.presenter = classroomSettingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        // A check result of 0 counts as granted; anything else requests the permission with code
        // 302 instead of acting.
        boolean bl2 = androidx.core.content.ContextCompat.checkSelfPermission(this.presenter.view.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0;
        if (!bl2) {
            // The result of this request is delivered to the host activity, not to this listener.
            androidx.core.app.ActivityCompat.requestPermissions(this.presenter.view.getHostActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 302);
        } else {
            this.presenter.onImageRemoved();
        }
    }
}
