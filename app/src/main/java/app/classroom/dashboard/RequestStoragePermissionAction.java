package app.classroom.dashboard;

public final class RequestStoragePermissionAction extends t.z.c.j implements t.z.b.a {
    public final ClassroomListPresenter fragment;

    public RequestStoragePermissionAction(ClassroomListPresenter classroomListPresenter) {
        super(0);
        this.fragment = classroomListPresenter;
    }

    @Override
    public Object o() {
        // A check result of 0 saves the PDF at once; any other result passes the permission on
        // with code 302.
        if (d0.i.f.a.a(this.fragment.view.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            this.fragment.saveInstructionsPdf();
        } else {
            d0.i.e.a.o(this.fragment.view.getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 302);
        }
        return t.s.a;
    }
}
