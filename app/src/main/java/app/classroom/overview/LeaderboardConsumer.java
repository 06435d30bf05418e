/*
 * Receives a loaded classroom leaderboard, hands it to the wrapped consumer, then writes it into
 * the view model's state with loading cleared.
 */
package app.classroom.overview;

import com.belriria.network.entities.ClassroomLeaderboard;

public final class LeaderboardConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Its stateLiveData is the state the leaderboard is written into.
     */
    public final ClassroomOverviewViewModel viewModel;
    /**
     * Callback that receives the leaderboard before the state changes.
     */
    public final io.reactivex.functions.Consumer consumer;

    public LeaderboardConsumer(ClassroomOverviewViewModel classroomOverviewViewModel, io.reactivex.functions.Consumer consumer) {
        this.viewModel = classroomOverviewViewModel;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object value) throws Exception {
        ClassroomLeaderboard classroomLeaderboard = (ClassroomLeaderboard) value;
        // If this consumer throws, the leaderboard is not stored and loading stays as it was.
        this.consumer.accept(classroomLeaderboard);
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
        // the mask keeps every field of the current state except the loading flag and the leaderboard
        stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, null, null, null, null, classroomLeaderboard, null, 382) : null);
    }
}
