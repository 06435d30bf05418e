/*
 * Koin factory function that builds an AssignmentAllResultPresenter from a view supplied by the
 * caller and an AssignmentAllResultViewModel resolved from the scope. invoke forwards Koin's scope
 * and definition parameters to t.
 */
package app.di;

import app.assignment.allresult.presenter.AssignmentAllResultPresenter;
import app.assignment.allresult.presenter.AssignmentAllResultViewModel;
import app.assignment.allresult.contract.AllResultView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds an AssignmentAllResultPresenterImpl from a view taken from the call parameters and an
 * AssignmentAllResultViewModel obtained through scope.a.
 */
public final class ImageCacheFactory extends Lambda implements Function2 {
    public static final ImageCacheFactory INSTANCE = new ImageCacheFactory();

    public ImageCacheFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // A parameter that is not an AssignmentAllResultView fails this cast.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // The view is the first definition parameter, so requests for this presenter must pass it;
        // the scope cannot provide it.
        AllResultView view = (AllResultView) ((DefinitionParameters) parameters).component1();
        // The view model comes from whatever definition the scope holds for
        // AssignmentAllResultViewModel, with no qualifier or parameters, so the view is not passed
        // on to it.
        AssignmentAllResultViewModel viewModel = (AssignmentAllResultViewModel) scope.get(Reflection.getOrCreateKotlinClass(AssignmentAllResultViewModel.class), null, null);
        return new AssignmentAllResultPresenter(view, viewModel);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
