package app.classroom.overview;

import com.belriria.network.entities.response.LessonResponse;

/**
 * Consumes a LessonResponse: publishes its result to the onResult callback
 * and stores it in the state of the viewModel.
 */
public final class LessonResponseConsumer<T> implements g0.c.s.b<LessonResponse> {

    public final ClassroomOverviewViewModel viewModel;
    public final g0.c.s.b onResult;

    public LessonResponseConsumer(ClassroomOverviewViewModel viewModel, g0.c.s.b onResult) {
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    /**
     * onResult runs before the state update, so an exception from it leaves the state unchanged.
     */
    @Override
    public final void g(LessonResponse lessonResponse) throws Exception {
        // publish data
        onResult.g(lessonResponse.getResult());

        // update liveData
        d0.p.q<ClassroomOverviewViewState> stateLiveData = viewModel.stateLiveData;
        ClassroomOverviewViewState state = stateLiveData.d();
        // Mask 502 (binary 111110110) clears bits 0 and 3. The first field becomes false and the
        // fourth takes the result. A null state stays null.
        stateLiveData.j(state != null ? ClassroomOverviewViewState.copy$default(state, false, null, null, lessonResponse.getResult(), null, null, null, null, null, 502) : null);
    }
}
