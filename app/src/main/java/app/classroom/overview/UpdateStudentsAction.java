package app.classroom.overview;

import java.util.List;

/**
 * Each call to o() starts a new student update.
 */
public final class UpdateStudentsAction extends t.z.c.j implements t.z.b.a {
    public final ClassroomOverviewPresenterImpl presenter;

    public final List studentIdList;

    public UpdateStudentsAction(ClassroomOverviewPresenterImpl presenter, List studentIdList) {
        super(0);
        this.presenter = presenter;
        this.studentIdList = studentIdList;
    }

    @Override
    public Object o() {
        List studentIdList = this.studentIdList;
        // With a null id list no request is made, but the same value is still returned.
        if (studentIdList != null) {
            List list = t.v.j.m(studentIdList);
            ClassroomOverviewViewModel viewModel = presenter.viewModel;
            SkillStatsRefreshConsumer updatedConsumer = new SkillStatsRefreshConsumer<>(presenter);
            g0.c.q.b disposable = viewModel.studentController.updateStudents(list).j(g0.c.v.a.b_4).f(g0.c.p.a.a.a()).h(new StudentsUpdatedConsumer<>(updatedConsumer), new StudentsUpdateErrorConsumer<>(updatedConsumer));
            viewModel.addDisposable(disposable);
        }
        return t.s.a;
    }
}
