package app.classroom.assignment.resultsby.presenter;

import app.classroom.assignment.generate.ModifyAssignmentViewState;
import app.viewstate.ViewStateContract;

public interface ResultsByScreenPresenter
        extends ViewStateContract<ModifyAssignmentViewState> {
}
