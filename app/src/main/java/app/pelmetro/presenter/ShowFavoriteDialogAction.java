/*
 * Row callback that shows the invite-students dialog. The dialog is built on first use with an
 * InviteStudentsClickListener and stored on the presenter, so later calls reuse it and the click
 * listener can dismiss it. The callback's argument is not read.
 */
package app.pelmetro.presenter;

import app.classroom.dialog.InviteStudentsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowFavoriteDialogAction
extends Lambda
implements Function1 {
    public final PelmeTroPresenterImpl presenter;

    @Override
    public Object invoke(Object value) {
        PelmeTroPresenterImpl presenter = this.presenter;
        InviteStudentsDialog optionsDialog = presenter.optionsDialog;
        if (optionsDialog == null) {
            optionsDialog = new InviteStudentsDialog(presenter.view.getActivity(), new InviteStudentsClickListener(presenter));
            presenter.optionsDialog = optionsDialog;
        }
        optionsDialog.dialog.show();
        return Unit.INSTANCE;
    }

    public ShowFavoriteDialogAction(PelmeTroPresenterImpl presenter) {
        super(1);
        this.presenter = presenter;
    }
}
