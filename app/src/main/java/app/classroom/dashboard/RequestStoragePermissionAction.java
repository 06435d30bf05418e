/*
 * Saves the instructions PDF at once when READ_EXTERNAL_STORAGE is already granted. Otherwise it
 * asks for that permission with request code 302, and the permission result comes back tagged with
 * that code.
 */
package app.classroom.dashboard;

public final class RequestStoragePermissionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ClassroomListPresenter fragment;

    public RequestStoragePermissionAction(ClassroomListPresenter classroomListPresenter) {
        super(0);
        this.fragment = classroomListPresenter;
    }

    @Override
    public Object invoke() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this.fragment.view.getHostActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            this.fragment.saveInstructionsPdf();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this.fragment.view.getHostActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 302);
        }
        return kotlin.Unit.INSTANCE;
    }
}
