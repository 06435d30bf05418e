package app.assignment.ui;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a short toast, since a length of 0 is Toast.LENGTH_SHORT. It takes no arguments and
 * returns Unit.
 */
public final class ShowDesktopToastAction extends Lambda<Unit> implements Function0<Unit> {
    public final AssignmentListPresenter owner;

    public ShowDesktopToastAction(AssignmentListPresenter assignmentListPresenter) {
        super(0);
        this.owner = assignmentListPresenter;
    }

    @Override
    public Unit invoke() {
        Toast.makeText(this.owner.getView().getHostActivity(), "Using your desktop", 0).show();
        return Unit.INSTANCE;
    }
}
