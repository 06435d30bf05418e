/*
 * Error consumer for the email check. It stores the Throwable in errorLiveData, and setValue works
 * here because results are observed on the main thread.
 */
package app.classroom.invite.students;

import io.reactivex.functions.Consumer;

public final class ViewModelErrorConsumer<T> implements Consumer {
    public final InviteStudentsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        this.viewModel.errorLiveData.setValue((Throwable) obj);
    }

    public ViewModelErrorConsumer(InviteStudentsViewModel inviteStudentsViewModel) {
        this.viewModel = inviteStudentsViewModel;
    }
}
