package app.di;

import newpassword.view.NewPasswordStateContract;
import app.auth.resetpassword.ui.ResetPasswordViewModel;

import t.z.c.i;
import t.z.c.t_2;

public final class AssignmentModuleDefinition extends t.z.c.j implements t.z.b.l {
    public static final AssignmentModuleDefinition instance = new AssignmentModuleDefinition();

    @Override
    public Object u(Object receiver0) {
        l0.b.b.l.a koinModule = (l0.b.b.l.a)receiver0;
        // The Factory kind applies to the second and third registrations only.
        l0.b.b.h.c factory = l0.b.b.h.c.Factory;
        i.f(koinModule, "$receiver");

        AppComponentHolderFactoryD factory1 = AppComponentHolderFactoryD.instance;
        l0.b.b.p.b scope1 = koinModule.a;
        l0.b.b.h.d options1 = koinModule.a(false, false);
        t.v.p types1 = t.v.p.o_2;
        // AppComponentHolderC is the only registration here with the Single kind.
        l0.b.b.p.b.a(scope1, new l0.b.b.h.a(scope1, t_2.a(AppComponentHolderC.class), null, factory1,
            l0.b.b.h.c.Single, types1, options1, null, null, 384), false, 2);

        AssignmentStatusFactory factory2 = AssignmentStatusFactory.instance;
        l0.b.b.p.b scope2 = koinModule.a;
        l0.b.b.h.d options2 = koinModule.a(false, false);
        t.v.p types2 = t.v.p.o_2;
        // The definition is kept in a local because it is also passed to W0.
        l0.b.b.h.a definition2 = new l0.b.b.h.a(scope2, t_2.a(ResetPasswordViewModel.class), null,
            factory2, factory, types2, options2, null, null, 384);
        l0.b.b.p.b.a(scope2, definition2, false, 2);

        // Only the ResetPasswordViewModel definition goes through W0.
        t.a.a.a.u0.m.l1.a.W0(definition2);

        AssignmentProgressFactory factory3 = AssignmentProgressFactory.instance;
        l0.b.b.p.b scope3 = koinModule.a;
        l0.b.b.h.d options3 = koinModule.a(false, false);
        t.v.p types3 = t.v.p.o_2;
        // NewPasswordStateContract uses the Factory kind, like ResetPasswordViewModel.
        l0.b.b.p.b.a(scope3, new l0.b.b.h.a(scope3, t_2.a(NewPasswordStateContract.class), null,
            factory3, factory, types3, options3, null, null, 384), false, 2);

        return t.s.a;
    }

    public AssignmentModuleDefinition() {
        super(1);
    }
}
