/*
 * Function callback for the presenter that sets its isForced flag and then enables or disables the
 * main button from isAssignEnabled. The Boolean argument is unboxed, so a null one throws, but the
 * result does not depend on its value.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MarkLoadingAndRefreshFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ModifyAssignmentPresenterImpl presenter;

    @Override
    public Unit invoke(Boolean what) {
        ((Boolean) what).booleanValue();
        ModifyAssignmentPresenterImpl presenter = this.presenter;
        // isForced is set before isAssignEnabled is called on the next line, so that call runs
        // with the new flag.
        presenter.isForced = true;
        presenter.resultsByScreenView.setMainButtonEnabled(presenter.isAssignEnabled());
        return Unit.INSTANCE;
    }

    public MarkLoadingAndRefreshFunction(ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl) {
        // The arity passed to Lambda is 1, matching Function1.
        super(1);
        this.presenter = modifyAssignmentPresenterImpl;
    }
}
