/*
 * Starts the all-results view model with an isLoading state of true, because mask 1 overrides the
 * false argument.
 */
package app.assignment.allresult.presenter;

import app.viewstate.BaseViewModel;

public final class AssignmentAllResultViewModel extends BaseViewModel<AssignmentAllResultViewState> {
    public AssignmentAllResultViewModel() {
        AssignmentAllResultViewState viewState = new AssignmentAllResultViewState(false, 1);
        this.stateLiveData.setValue(viewState);
    }
}
