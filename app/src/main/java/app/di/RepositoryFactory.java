package app.di;

import app.classroom.dashboard.ClassroomListPresenter;
import app.classroom.dashboard.ClassroomListViewModel;
import app.classroom.list.ClassroomDetailView;

/**
 * Builds a ClassroomListPresenter from a view taken from the call parameters and a
 * ClassroomListViewModel obtained through scope.a.
 */
public final class RepositoryFactory extends t.z.c.j implements t.z.b.p {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        // A parameter that is not a ClassroomDetailView fails this cast.
        ClassroomDetailView view = (ClassroomDetailView) e.c.b.a.a.h0(scope, "$receiver", (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        return new ClassroomListPresenter(view, (ClassroomListViewModel) scope.a(t.z.c.t_2.a(ClassroomListViewModel.class), null, null));
    }
}
