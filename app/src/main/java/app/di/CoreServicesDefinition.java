package app.di;

import app.lesson.language.LessonSearchViewModel;
import search.library.SearchLibraryPresenter;

/**
 * Fills a module with three entries. ComponentInjector uses the Single kind; LessonSearchViewModel
 * and SearchLibraryPresenter use Factory.
 */
public final class CoreServicesDefinition extends t.z.c.j implements t.z.b.l {
    public static final CoreServicesDefinition INSTANCE = new CoreServicesDefinition();

    public CoreServicesDefinition() {
        super(1);
    }

    @Override
    public Object u(Object receiver) {
        l0.b.b.l.a module = (l0.b.b.l.a) receiver;
        l0.b.b.h.c factoryKind = l0.b.b.h.c.Factory;
        t.z.c.i.f(module, "$receiver");
        ComponentInjectorFactory componentInjectorFactory = ComponentInjectorFactory.INSTANCE;
        l0.b.b.p.b holderScope = module.a;
        l0.b.b.p.b.a(holderScope, new l0.b.b.h.a<>(holderScope, t.z.c.t_2.a(ComponentInjector.class), null, componentInjectorFactory, l0.b.b.h.c.Single, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        ResultUseCaseDefinition resultUseCaseDefinition = ResultUseCaseDefinition.INSTANCE;
        l0.b.b.p.b viewModelScope = module.a;
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(viewModelScope, t.z.c.t_2.a(LessonSearchViewModel.class), null, resultUseCaseDefinition, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384);
        l0.b.b.p.b.a(viewModelScope, viewModelDefinition, false, 2);
        // Only the LessonSearchViewModel definition is kept in a local, so W0 can receive it after
        // it is added to the scope.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        l0.b.b.p.b.a(module.a, new l0.b.b.h.a<>(module.a, t.z.c.t_2.a(SearchLibraryPresenter.class), null, ResultDefinition.INSTANCE, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        return t.s.a;
    }
}
