package app.classroom.overview;

import com.belriria.network.entities.response.LessonResponse;

public final class LessonResponseConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomOverviewViewModel viewModel;
    public final io.reactivex.functions.Consumer consumer;

    public LessonResponseConsumer(ClassroomOverviewViewModel classroomOverviewViewModel, io.reactivex.functions.Consumer consumer) {
        this.viewModel = classroomOverviewViewModel;
        this.consumer = consumer;
    }

    /**
     * Mask 506 clears bits 0 and 2, so loading becomes false and the lesson result goes to index
     * 2. The consumer runs first and still sees the old state.
     */
    @Override
    public final void accept(Object value) {
        LessonResponse lessonResponse = (LessonResponse) value;
        this.consumer.g(lessonResponse.getResult());
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
        stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, lessonResponse.getResult(), null, null, null, null, null, null, 506) : null);
    }
}
