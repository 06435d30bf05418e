/*
 * Receives the fetched assignment list and hands it, together with the presenter held by the
 * wrapped AssignmentSectionRefreshConsumer, to the static
 * ClassroomOverviewPresenter.updateAssignments.
 */
package app.classroom.overview;

import com.belriria.network.entities.Assignment;

import java.util.List;

public final class ClassroomListConsumer<T> implements io.reactivex.functions.Consumer<List<? extends Assignment>> {
    /**
     * Holds the AssignmentSectionRefreshConsumer, and only its fragment field is read.
     */
    public final AssignmentSectionRefreshConsumer viewModel;

    public ClassroomListConsumer(AssignmentSectionRefreshConsumer assignmentSectionRefreshConsumer) {
        this.viewModel = assignmentSectionRefreshConsumer;
    }

    @Override
    public final void accept(List<? extends Assignment> list) {
        ClassroomOverviewPresenter.updateAssignments(this.viewModel.fragment, (List) list);
    }
}
