/*
 * Receives a LessonResponse, gives its result to the wrapped consumer, then stores the same result
 * in the fifth field of the view model's state.
 */
package app.classroom.overview;

import com.belriria.network.entities.response.LessonResponse;

public final class LessonResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomOverviewViewModel viewModel;
    public final io.reactivex.functions.Consumer consumer;

    public LessonResultConsumer(ClassroomOverviewViewModel classroomOverviewViewModel, io.reactivex.functions.Consumer consumer) {
        this.viewModel = classroomOverviewViewModel;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object value) throws Exception {
        LessonResponse lessonResponse = (LessonResponse) value;
        // The consumer runs first and sees the state before this result; an exception from it
        // skips the state write.
        this.consumer.accept(lessonResponse.getResult());
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
        // Mask 494 clears bits 0 and 4: loading becomes false, the fifth argument takes the lesson
        // result, and the other seven fields are kept.
        stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, null, lessonResponse.getResult(), null, null, null, null, 494) : null);
    }
}
