package app.classroom.overview;

import com.belriria.network.entities.response.LessonResponse;

/**
 * Consumes a LessonResponse: publishes its result to the onResult callback
 * and stores it in the state of the viewModel.
 */
public final class LessonResponseConsumer<T> implements io.reactivex.functions.Consumer<LessonResponse> {

    public final ClassroomOverviewViewModel viewModel;
    public final io.reactivex.functions.Consumer onResult;

    public LessonResponseConsumer(ClassroomOverviewViewModel viewModel, io.reactivex.functions.Consumer onResult) {
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    /**
     * onResult runs before the state update, so an exception from it leaves the state unchanged.
     */
    @Override
    public final void accept(LessonResponse lessonResponse) throws Exception {
        // publish data
        onResult.g(lessonResponse.getResult());

        // update liveData
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = viewModel.stateLiveData;
        ClassroomOverviewViewState state = stateLiveData.getValue();
        // Mask 502 (binary 111110110) clears bits 0 and 3. The first field becomes false and the
        // fourth takes the result. A null state stays null.
        stateLiveData.setValue(state != null ? ClassroomOverviewViewState.copy$default(state, false, null, null, lessonResponse.getResult(), null, null, null, null, null, 502) : null);
    }
}
