package app.classroom.overview;

import com.belriria.network.entities.response.LessonResponse;

public final class LessonResultConsumer<T> implements g0.c.s.b {
    public final ClassroomOverviewViewModel viewModel;
    public final g0.c.s.b consumer;

    public LessonResultConsumer(ClassroomOverviewViewModel classroomOverviewViewModel, g0.c.s.b consumer) {
        this.viewModel = classroomOverviewViewModel;
        this.consumer = consumer;
    }

    /**
     * Mask 494 clears bits 0 and 4, so loading becomes false and the result is stored at index 4.
     * The consumer runs first and sees the old state.
     */
    @Override
    public final void g(Object value) {
        LessonResponse lessonResponse = (LessonResponse) value;
        this.consumer.g(lessonResponse.getResult());
        d0.p.q<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.d();
        stateLiveData.j(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, null, null, lessonResponse.getResult(), null, null, null, null, 494) : null);
    }
}
