/*
 * Koin builder for AccountCreatedPresenter that combines a value from the caller with a lookup in
 * the scope. The view must be passed as the first definition parameter when the presenter is
 * requested. The view model comes from whatever AccountCreatedViewModel definition is loaded. Only
 * the first parameter is read.
 */
package app.di;

import app.auth.createaccount.view.CreateAccountViewContract;
import app.teacher.accountcreated.AccountCreatedPresenter;
import app.teacher.accountcreated.AccountCreatedViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a AccountCreatedPresenter from a CreateAccountViewContract given as parameter 0 and a AccountCreatedViewModel resolved from the scope on every call.
 */
public final class CreateAccountPresenterDefinition extends Lambda implements Function2 {
    public static final CreateAccountPresenterDefinition INSTANCE = new CreateAccountPresenterDefinition();

    public CreateAccountPresenterDefinition() {
        // Arity 2: the receiver is the resolving Scope and the second argument carries the
        // caller's definition parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // component1 is the first parameter. The cast throws ClassCastException if the caller
        // passed something that is not a CreateAccountViewContract, and it does so before any
        // lookup happens.
        CreateAccountViewContract view = (CreateAccountViewContract) ((DefinitionParameters) parameters).component1();
        // The view model is looked up again on every call, so whether presenters share one depends
        // on the kind AccountCreatedViewModel is registered with.
        AccountCreatedViewModel viewModel = (AccountCreatedViewModel) scope.get(Reflection.getOrCreateKotlinClass(AccountCreatedViewModel.class), null, null);
        return new AccountCreatedPresenter(view, viewModel);
    }
}
