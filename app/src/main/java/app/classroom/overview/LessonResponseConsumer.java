package app.classroom.overview;

import com.belriria.network.entities.response.LessonResponse;

public final class LessonResponseConsumer<T> implements g0.c.s.b {
    public final ClassroomOverviewViewModel viewModel;
    public final g0.c.s.b consumer;

    public LessonResponseConsumer(ClassroomOverviewViewModel classroomOverviewViewModel, g0.c.s.b consumer) {
        this.viewModel = classroomOverviewViewModel;
        this.consumer = consumer;
    }

    /**
     * Mask 506 clears bits 0 and 2, so loading becomes false and the lesson result goes to index
     * 2. The consumer runs first and still sees the old state.
     */
    @Override
    public final void g(Object value) {
        LessonResponse lessonResponse = (LessonResponse) value;
        this.consumer.g(lessonResponse.getResult());
        d0.p.q<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.d();
        stateLiveData.j(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, lessonResponse.getResult(), null, null, null, null, null, null, 506) : null);
    }
}
