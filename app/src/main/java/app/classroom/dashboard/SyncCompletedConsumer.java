/*
 * Receives a sync outcome flag. On true it reloads classrooms through the view model, and in every
 * case it then sets the presenter's dktCheckPending to true.
 */
package app.classroom.dashboard;

public final class SyncCompletedConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomListPresenter fragment;

    public SyncCompletedConsumer(ClassroomListPresenter classroomListPresenter) {
        this.fragment = classroomListPresenter;
    }

    @Override
    public void accept(Object obj) {
        Boolean isSuccess = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
        if (isSuccess.booleanValue()) {
            this.fragment.viewModel.loadClassrooms();
        }
        this.fragment.dktCheckPending = true;
    }
}
