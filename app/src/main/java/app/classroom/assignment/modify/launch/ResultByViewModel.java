/*
 * Starts its state as loading: (false, 1) sets isLoading true through bit 0.
 */
package app.classroom.assignment.modify.launch;

import app.viewstate.BaseViewModel;

public final class ResultByViewModel extends BaseViewModel<ResultByViewState> {
    {
        stateLiveData.setValue(new ResultByViewState(false, 1));
    }
}
