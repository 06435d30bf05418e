/*
 * Koin definition assembling a LoginPresenter from three parts: the FeedbackView passed as first
 * definition parameter, a LoginViewModel resolved from the receiving Scope, and the
 * ActivityResultRegistry that view returns from getKeyboardHelper.
 */
package app.di;

import app.auth.login.LoginPresenter;
import app.auth.login.LoginViewModel;
import feedback.view.FeedbackView;
import androidx.activity.result.ActivityResultRegistry;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CourseUseCaseDefinition extends Lambda implements Function2 {
    public static final CourseUseCaseDefinition INSTANCE = new CourseUseCaseDefinition();

    public CourseUseCaseDefinition() {
        super(2);
    }

    public Object t(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "<name for destructuring parameter 0>");
        // A first parameter that is not a FeedbackView fails this cast with ClassCastException.
        FeedbackView feedbackView = (FeedbackView) ((DefinitionParameters) params).component1();
        LoginViewModel viewModel = (LoginViewModel) scope.get(Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null);
        // Taken from the passed view rather than the scope, so each presenter gets the registry of
        // the view it is built for.
        ActivityResultRegistry keyboardHelper = feedbackView.getKeyboardHelper();
        return new LoginPresenter(feedbackView, viewModel, keyboardHelper);
    }

    @Override // t.z.b.p
    public Object invoke(Object receiver, Object params) {
        return t(receiver, params);
    }
}
