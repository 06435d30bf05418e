package app.classroom.invite.students;

import g0.c.s.b;

/**
 * Posts any submit error to the view model's error live data.
 */
public final class ViewModelErrorHandler<T> implements b {
    public final InviteStudentsViewModel viewModel;

    @Override
    public final void g(Object obj) {
        this.viewModel.errorLiveData.j((Throwable) obj);
    }

    public ViewModelErrorHandler(InviteStudentsViewModel inviteStudentsViewModel) {
        this.viewModel = inviteStudentsViewModel;
    }
}
