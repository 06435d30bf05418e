package app.di;

import app.onboarding.landing.AuthenticationViewModel;
import com.app.main.onboarding.view.ClassroomPresenter;

/**
 * Fills a module with three entries. AnalyticsComponentInjector uses the Single kind;
 * AuthenticationViewModel and ClassroomPresenter use Factory.
 */
public final class AnalyticsDefinition extends t.z.c.j implements t.z.b.l {
    public static final AnalyticsDefinition INSTANCE = new AnalyticsDefinition();

    public AnalyticsDefinition() {
        super(1);
    }

    @Override
    public Object u(Object receiver) {
        l0.b.b.l.a module = (l0.b.b.l.a) receiver;
        l0.b.b.h.c factoryKind = l0.b.b.h.c.Factory;
        t.z.c.i.f(module, "$receiver");
        PresenterFactory presenterFactory = PresenterFactory.INSTANCE;
        l0.b.b.p.b holderScope = module.a;
        l0.b.b.p.b.a(holderScope, new l0.b.b.h.a<>(holderScope, t.z.c.t_2.a(AnalyticsComponentInjector.class), null, presenterFactory, l0.b.b.h.c.Single, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        RouterFactory routerFactory = RouterFactory.INSTANCE;
        l0.b.b.p.b viewModelScope = module.a;
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(viewModelScope, t.z.c.t_2.a(AuthenticationViewModel.class), null, routerFactory, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384);
        l0.b.b.p.b.a(viewModelScope, viewModelDefinition, false, 2);
        // W0 receives only the AuthenticationViewModel definition.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        // SyncWorkerFactory builds ClassroomPresenter and asks scope.a for the
        // AuthenticationViewModel registered just above.
        l0.b.b.p.b.a(module.a, new l0.b.b.h.a<>(module.a, t.z.c.t_2.a(ClassroomPresenter.class), null, SyncWorkerFactory.INSTANCE, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        return t.s.a;
    }
}
