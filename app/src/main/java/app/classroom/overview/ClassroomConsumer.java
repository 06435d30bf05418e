package app.classroom.overview;

import com.belriria.network.entities.Classroom;

public final class ClassroomConsumer<T> implements io.reactivex.functions.Consumer {
    public final io.reactivex.functions.Consumer consumer;

    public ClassroomConsumer(io.reactivex.functions.Consumer consumer) {
        this.consumer = consumer;
    }

    /**
     * Only casts to Classroom; a value of any other type throws ClassCastException here.
     */
    @Override
    public void accept(Object value) {
        Classroom classroom = (Classroom) value;
        this.consumer.g(classroom);
    }
}
