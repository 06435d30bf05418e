/*
 * Koin factory function that builds a CreateAccountPresenterImpl from a view passed by the caller
 * and a CreateAccountViewModel resolved from the scope. ProfileDefinition registers it as a
 * Factory under PasswordContract, so the caller must supply the view as the first definition
 * parameter on each request.
 */
package app.di;

import app.auth.createaccount.CreateAccountPresenterImpl;
import app.auth.createaccount.CreateAccountViewModel;
import app.changepassword.view.ChangePasswordView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a CreateAccountPresenterImpl from a ChangePasswordView taken from the call parameters and
 * a CreateAccountViewModel obtained through scope.a.
 */
public final class DownloaderFactory extends Lambda implements Function2 {
    public static final DownloaderFactory INSTANCE = new DownloaderFactory();

    public DownloaderFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // component1 reads the first definition parameter. A first parameter that is not a
        // ChangePasswordView fails this cast before the view model is resolved.
        ChangePasswordView view = (ChangePasswordView) ((DefinitionParameters) parameters).component1();
        return new CreateAccountPresenterImpl(view, (CreateAccountViewModel) scope.get(Reflection.getOrCreateKotlinClass(CreateAccountViewModel.class), null, null));
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
