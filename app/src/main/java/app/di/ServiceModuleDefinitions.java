package app.di;

import app.classroom.assignment.resultsby.fragment.ResultsByPresenter;
import app.classroom.assignment.modify.launch.ResultByViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Declares three bindings on the receiver: ClassroomComponent2 as Single, then ResultByViewModel
 * and ResultsByPresenter as Factory, in that order.
 */
public final class ServiceModuleDefinitions extends Lambda implements Function1 {
    public static final ServiceModuleDefinitions INSTANCE = new ServiceModuleDefinitions();

    public ServiceModuleDefinitions() {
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
        ClassroomComponent2Definition componentDefinition = ClassroomComponent2Definition.INSTANCE;
        l0.b.b.p.b scopeDefinition = receiver.a;
        // Each binding asks the receiver for its own options, always with both flags false.
        l0.b.b.h.d options = receiver.a(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        // ClassroomComponent2 uses Single rather than the local factory kind used by the next two
        // bindings.
        l0.b.b.p.b.a(scopeDefinition,
                new l0.b.b.h.a<>(scopeDefinition, Reflection.getOrCreateKotlinClass(ClassroomComponent2.class), null,
                        componentDefinition, l0.b.b.h.c.Single, emptyList, options, null, null, 384),
                false, 2);
        ResultByViewModelDefinition viewModelDefinition = ResultByViewModelDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition2 = receiver.a;
        l0.b.b.h.d options2 = receiver.a(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // Kept in a local because the same bean object must also reach W0 below.
        l0.b.b.h.a viewModelBean = new l0.b.b.h.a<>(scopeDefinition2,
                Reflection.getOrCreateKotlinClass(ResultByViewModel.class), null, viewModelDefinition, factory,
                emptyList2, options2, null, null, 384);
        l0.b.b.p.b.a(scopeDefinition2, viewModelBean, false, 2);
        // Only the view model binding is passed to W0; the component and presenter bindings are
        // not.
        t.a.a.a.u0.m.l1.a.W0(viewModelBean);
        SettingsModule presenterDefinition = SettingsModule.INSTANCE;
        l0.b.b.p.b scopeDefinition3 = receiver.a;
        l0.b.b.h.d options3 = receiver.a(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        // ResultsByPresenter is built by SettingsModule.INSTANCE, which serves as its definition
        // here.
        l0.b.b.p.b.a(scopeDefinition3,
                new l0.b.b.h.a<>(scopeDefinition3, Reflection.getOrCreateKotlinClass(ResultsByPresenter.class), null,
                        presenterDefinition, factory, emptyList3, options3, null, null, 384),
                false, 2);
        // Returns Unit to satisfy Function1; the bindings are the only effect.
        return Unit.INSTANCE;
    }
}
