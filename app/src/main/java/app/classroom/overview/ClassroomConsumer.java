package app.classroom.overview;

import com.belriria.network.entities.Classroom;

public final class ClassroomConsumer<T> implements g0.c.s.b {
    public final g0.c.s.b consumer;

    public ClassroomConsumer(g0.c.s.b consumer) {
        this.consumer = consumer;
    }

    /**
     * Only casts to Classroom; a value of any other type throws ClassCastException here.
     */
    @Override
    public void g(Object value) {
        Classroom classroom = (Classroom) value;
        this.consumer.g(classroom);
    }
}
