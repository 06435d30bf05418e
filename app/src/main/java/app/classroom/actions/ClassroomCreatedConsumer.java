/*
 * Receives the classroom returned by a successful create request and posts a ClassroomCreatedEvent
 * carrying it on the EventBus. It then finishes the activity held by the owning
 * CreateClassroomFunction.
 */
package app.classroom.actions;

import app.eventbus.EventBus;
import com.belriria.classroom.model.event.ClassroomCreatedEvent;
import com.belriria.network.entities.Classroom;

public final class ClassroomCreatedConsumer<T> implements 
									io.reactivex.functions.Consumer {

    public final CreateClassroomFunction owner;

    @Override
    public void accept(Object obj) {
        Classroom classroom = (Classroom) obj;
        EventBus eventBus = EventBus.INSTANCE;
        EventBus.post(new ClassroomCreatedEvent(classroom));
        this.owner.activity.finish();
    }

	public ClassroomCreatedConsumer(CreateClassroomFunction createClassroomFunction) {
        owner = createClassroomFunction;
    }

}
