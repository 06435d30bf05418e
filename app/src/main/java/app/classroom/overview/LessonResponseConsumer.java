package app.classroom.overview;

import com.belriria.network.entities.response.LessonResponse;

/**
 * Consumes a LessonResponse: publishes its result to the consumer and stores it in the state of
 * the viewModel, as the next-up lessons or, when tasksForStudents is set, as the tasks for
 * students.
 */
public final class LessonResponseConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomOverviewViewModel viewModel;
    public final io.reactivex.functions.Consumer consumer;
    public final boolean tasksForStudents;

    public LessonResponseConsumer(ClassroomOverviewViewModel classroomOverviewViewModel, io.reactivex.functions.Consumer consumer) {
        this(classroomOverviewViewModel, consumer, false);
    }

    public LessonResponseConsumer(ClassroomOverviewViewModel classroomOverviewViewModel, io.reactivex.functions.Consumer consumer, boolean tasksForStudents) {
        this.viewModel = classroomOverviewViewModel;
        this.consumer = consumer;
        this.tasksForStudents = tasksForStudents;
    }

    /**
     * Mask 506 clears bits 0 and 2, so loading becomes false and the lesson result goes to index
     * 2 (next up). Mask 502 clears bits 0 and 3, so the result goes to index 3 (tasks for
     * students). The consumer runs first and still sees the old state; an exception from it
     * leaves the state unchanged.
     */
    @Override
    public final void accept(Object value) throws Exception {
        LessonResponse lessonResponse = (LessonResponse) value;
        this.consumer.accept(lessonResponse.getResult());
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
        if (classroomOverviewViewState == null) {
            stateLiveData.setValue(null);
        } else if (this.tasksForStudents) {
            stateLiveData.setValue(ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, lessonResponse.getResult(), null, null, null, null, null, 502));
        } else {
            stateLiveData.setValue(ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, lessonResponse.getResult(), null, null, null, null, null, null, 506));
        }
    }
}
