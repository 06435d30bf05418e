package app.di;

import feedback.view.FeedbackStateContract;
import app.auth.login.LoginViewModel;

/**
 * Fills a module with three entries. NetworkComponentInjector uses the Single kind; LoginViewModel
 * and FeedbackStateContract use Factory.
 */
public final class NetworkDefinition extends t.z.c.j implements t.z.b.l {
    public static final NetworkDefinition INSTANCE = new NetworkDefinition();

    public NetworkDefinition() {
        super(1);
    }

    @Override
    public Object u(Object receiver) {
        l0.b.b.l.a module = (l0.b.b.l.a) receiver;
        l0.b.b.h.c factoryKind = l0.b.b.h.c.Factory;
        t.z.c.i.f(module, "$receiver");
        NetworkComponentInjectorFactory networkComponentInjectorFactory = NetworkComponentInjectorFactory.INSTANCE;
        l0.b.b.p.b holderScope = module.a;
        l0.b.b.p.b.a(holderScope, new l0.b.b.h.a<>(holderScope, t.z.c.t_2.a(NetworkComponentInjector.class), null, networkComponentInjectorFactory, l0.b.b.h.c.Single, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        LoginViewModelDefinition loginViewModelDefinition = LoginViewModelDefinition.INSTANCE;
        l0.b.b.p.b viewModelScope = module.a;
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(viewModelScope, t.z.c.t_2.a(LoginViewModel.class), null, loginViewModelDefinition, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384);
        l0.b.b.p.b.a(viewModelScope, viewModelDefinition, false, 2);
        // W0 receives only the LoginViewModel definition, and only after it has been added to the
        // scope.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        // FeedbackStateContract instances are produced by CourseUseCaseDefinition.
        l0.b.b.p.b.a(module.a, new l0.b.b.h.a<>(module.a, t.z.c.t_2.a(FeedbackStateContract.class), null, CourseUseCaseDefinition.INSTANCE, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        return t.s.a;
    }
}
