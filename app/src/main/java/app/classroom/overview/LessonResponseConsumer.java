package app.classroom.overview;

import com.belriria.network.entities.response.LessonResponse;

/**
 * Consumes a LessonResponse: publishes its result to the onResult callback
 * and stores it in the state of the viewModel.
 * The next-up lessons, or with tasksForStudents the tasks for students.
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
     * 2. The consumer runs first and still sees the old state.
     * onResult runs before the state update, so an exception from it leaves the state unchanged.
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
            // Mask 502 (binary 111110110) clears bits 0 and 3. The first field becomes false and the
            // fourth takes the result. A null state stays null.
            stateLiveData.setValue(ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, lessonResponse.getResult(), null, null, null, null, null, 502));
        } else {
            stateLiveData.setValue(ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, lessonResponse.getResult(), null, null, null, null, null, null, 506));
        }
    }
}
