package app.di;

import com.app.main.classroom.detail.assignment.allresult.presenter.AssignmentAllResultPresenterImpl;
import app.assignment.allresult.presenter.AssignmentAllResultViewModel;
import com.app.main.classroom.detail.assignment.allresult.view.AssignmentAllResultView;

/**
 * Builds an AssignmentAllResultPresenterImpl from a view taken from the call parameters and an
 * AssignmentAllResultViewModel obtained through scope.a.
 */
public final class ImageCacheFactory extends t.z.c.j implements t.z.b.p {
    public static final ImageCacheFactory INSTANCE = new ImageCacheFactory();

    public ImageCacheFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        // A parameter that is not an AssignmentAllResultView fails this cast.
        AssignmentAllResultView view = (AssignmentAllResultView) e.c.b.a.a.h0(scope, "$receiver", (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        AssignmentAllResultViewModel viewModel = (AssignmentAllResultViewModel) scope.a(t.z.c.t_2.a(AssignmentAllResultViewModel.class), null, null);
        return new AssignmentAllResultPresenterImpl(view, viewModel);
    }
}
