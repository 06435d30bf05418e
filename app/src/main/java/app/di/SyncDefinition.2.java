package app.di;

import app.assignment.allresult.presenter.AssignmentAllResultViewModel;
import app.assignment.allresult.presenter.AssignmentAllResultPresenter;

/**
 * Fills a module with three entries. AssignmentResultComponentHolder uses the Single kind;
 * AssignmentAllResultViewModel and AssignmentAllResultPresenter use Factory.
 */
public final class SyncDefinition extends t.z.c.j implements t.z.b.l {
    public static final SyncDefinition INSTANCE = new SyncDefinition();

    public SyncDefinition() {
        super(1);
    }

    @Override
    public Object u(Object receiver) {
        l0.b.b.l.a module = (l0.b.b.l.a) receiver;
        l0.b.b.h.c factoryKind = l0.b.b.h.c.Factory;
        t.z.c.i.f(module, "$receiver");
        AssignmentResultHolderFactory holderFactory = AssignmentResultHolderFactory.INSTANCE;
        l0.b.b.p.b holderScope = module.a;
        l0.b.b.p.b.a(holderScope, new l0.b.b.h.a<>(holderScope, t.z.c.t_2.a(AssignmentResultComponentHolder.class), null, holderFactory, l0.b.b.h.c.Single, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        CacheEntryFactory cacheEntryFactory = CacheEntryFactory.INSTANCE;
        l0.b.b.p.b viewModelScope = module.a;
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(viewModelScope, t.z.c.t_2.a(AssignmentAllResultViewModel.class), null, cacheEntryFactory, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384);
        l0.b.b.p.b.a(viewModelScope, viewModelDefinition, false, 2);
        // W0 receives only the view model definition.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        // ImageCacheFactory builds the presenter and asks scope.a for the view model registered
        // above.
        l0.b.b.p.b.a(module.a, new l0.b.b.h.a<>(module.a, t.z.c.t_2.a(AssignmentAllResultPresenter.class), null, ImageCacheFactory.INSTANCE, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        return t.s.a;
    }
}
