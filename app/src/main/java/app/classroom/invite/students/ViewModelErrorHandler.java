/*
 * Error consumer for the invite request. It stores the Throwable in errorLiveData on the main
 * thread, where the request delivers its results.
 */
package app.classroom.invite.students;

import io.reactivex.functions.Consumer;

public final class ViewModelErrorHandler<T> implements Consumer {
    public final InviteStudentsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        this.viewModel.errorLiveData.setValue((Throwable) obj);
    }

    public ViewModelErrorHandler(InviteStudentsViewModel inviteStudentsViewModel) {
        this.viewModel = inviteStudentsViewModel;
    }
}
