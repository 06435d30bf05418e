package app.di;

import app.teacher.accountcreated.AccountCreatedViewModel;
import app.auth.createaccount.view.CreateAccountPresenterContract;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Declares three bindings: ShopComponent as Single, then AccountCreatedViewModel and the
 * create-account presenter as Factory, in that order.
 */
public final class RepositoryModuleDefinitions extends Lambda implements Function1 {
    public static final RepositoryModuleDefinitions INSTANCE = new RepositoryModuleDefinitions();

    public RepositoryModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A receiver of another type fails here with ClassCastException, before the null check
        // runs.
        l0.b.b.l.a receiver = (l0.b.b.l.a) o;
        l0.b.b.h.c factory = l0.b.b.h.c.Factory;
        // A null receiver passes the cast above and is rejected only here.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ShopComponentDefinition componentDefinition = ShopComponentDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition = receiver.a;
        // Each binding asks the receiver for its own options, always with both flags false.
        l0.b.b.h.d options = receiver.a(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        // ShopComponent uses Single rather than the local factory kind used by the next two
        // bindings.
        l0.b.b.p.b.a(scopeDefinition,
                new l0.b.b.h.a<>(scopeDefinition, Reflection.getOrCreateKotlinClass(ShopComponent.class), null,
                        componentDefinition, l0.b.b.h.c.Single, emptyList, options, null, null, 384),
                false, 2);
        AccountCreatedViewModelDefinition viewModelDefinition = AccountCreatedViewModelDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition2 = receiver.a;
        l0.b.b.h.d options2 = receiver.a(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // Kept in a local because the same bean object must also reach W0 below.
        l0.b.b.h.a viewModelBean = new l0.b.b.h.a<>(scopeDefinition2,
                Reflection.getOrCreateKotlinClass(AccountCreatedViewModel.class), null, viewModelDefinition, factory,
                emptyList2, options2, null, null, 384);
        l0.b.b.p.b.a(scopeDefinition2, viewModelBean, false, 2);
        // Only the view model binding is passed to W0; the other two are not.
        t.a.a.a.u0.m.l1.a.W0(viewModelBean);
        CreateAccountPresenterDefinition presenterDefinition = CreateAccountPresenterDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition3 = receiver.a;
        l0.b.b.h.d options3 = receiver.a(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        // Keyed by CreateAccountPresenterContract, so lookups must request the contract type
        // rather than a concrete class.
        l0.b.b.p.b.a(scopeDefinition3,
                new l0.b.b.h.a<>(scopeDefinition3, Reflection.getOrCreateKotlinClass(CreateAccountPresenterContract.class),
                        null, presenterDefinition, factory, emptyList3, options3, null, null, 384),
                false, 2);
        return Unit.INSTANCE;
    }
}
