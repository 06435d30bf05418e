/*
 * Reacts to the assign-to-all toggle. When checked, it hides the student list and sets
 * isAssignToAll; when unchecked, it shows the list and clears the flag. Either way isForced
 * becomes true, and the main button's enabled state is recomputed from the presenter's
 * isAssignEnabled.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleCheckboxFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ModifyAssignmentPresenterImpl presenter;

    public ToggleCheckboxFunction(ModifyAssignmentPresenterImpl modifyAssignmentPresenter) {
        super(1);
        this.presenter = modifyAssignmentPresenter;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl;
        // Unboxing throws NullPointerException if a null Boolean is passed in.
        if (((Boolean) obj).booleanValue()) {
            this.presenter.resultsByScreenView.animateStudentListVisibility(false);
            modifyAssignmentPresenterImpl = this.presenter;
            modifyAssignmentPresenterImpl.isAssignToAll = true;

        } else {
            this.presenter.resultsByScreenView.animateStudentListVisibility(true);
            modifyAssignmentPresenterImpl = this.presenter;
            modifyAssignmentPresenterImpl.isAssignToAll = false;
        }
        this.presenter.isForced = true;

        // This runs after both flags change, so isAssignEnabled sees the new isAssignToAll and
        // isForced values.
        this.presenter.resultsByScreenView.setMainButtonEnabled(this.presenter.isAssignEnabled());
        return Unit.INSTANCE;
    }
}
