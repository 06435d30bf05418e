package app.classroom.overview;

import com.belriria.network.entities.response.UpcomingLessonResponse;

/**
 * Consumes an UpcomingLessonResponse: publishes its result to the onResult callback
 * and stores it in the state of the viewModel.
 */
public final class UpcomingLessonsConsumer<T> implements io.reactivex.functions.Consumer<UpcomingLessonResponse> {

    public final ClassroomOverviewViewModel viewModel;
    public final io.reactivex.functions.Consumer onResult;

    public UpcomingLessonsConsumer(ClassroomOverviewViewModel viewModel, io.reactivex.functions.Consumer onResult) {
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    /**
     * onResult runs first; if it throws, the state is left as it was.
     */
    @Override
    public final void accept(UpcomingLessonResponse upcomingLessonResponse) throws Exception {
        // publish data
        onResult.accept(upcomingLessonResponse.getResult());

        // update livedata
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = viewModel.stateLiveData;
        ClassroomOverviewViewState state = stateLiveData.getValue();
        // Mask 478 (binary 111011110) clears bits 0 and 5. The first field becomes false and the
        // sixth takes the result. A null state stays null.
        stateLiveData.setValue(state != null ? ClassroomOverviewViewState.copy(state, false, null, null, null, null, upcomingLessonResponse.getResult(), null, null, null, 478) : null);
    }
}
