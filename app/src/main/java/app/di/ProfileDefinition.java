package app.di;

import app.data.repository.UserRepository;
import app.auth.createaccount.CreateAccountViewModel;
import com.app.main.account.createaccount.view.CreateAccountPresenter;

/**
 * Fills a module with four entries. CreateAccountComponentHolder and UserRepository use the Single
 * kind; CreateAccountViewModel and CreateAccountPresenter use Factory.
 */
public final class ProfileDefinition extends t.z.c.j implements t.z.b.l {
    public static final ProfileDefinition INSTANCE = new ProfileDefinition();

    public ProfileDefinition() {
        super(1);
    }

    @Override
    public Object u(Object receiver) {
        l0.b.b.l.a module = (l0.b.b.l.a) receiver;
        l0.b.b.h.c factoryKind = l0.b.b.h.c.Factory;
        l0.b.b.h.c singleKind = l0.b.b.h.c.Single;
        t.z.c.i.f(module, "$receiver");
        l0.b.b.p.b holderScope = module.a;
        l0.b.b.p.b.a(holderScope, new l0.b.b.h.a<>(holderScope, t.z.c.t_2.a(CreateAccountComponentHolder.class), null, CreateAccountHolderFactory.INSTANCE, singleKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        l0.b.b.p.b repositoryScope = module.a;
        l0.b.b.p.b.a(repositoryScope, new l0.b.b.h.a<>(repositoryScope, t.z.c.t_2.a(UserRepository.class), null, ViewModelFactory.INSTANCE, singleKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        l0.b.b.p.b viewModelScope = module.a;
        // InteractorFactory obtains the UserRepository registered just above, plus a
        // SocialAuthManager.
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(viewModelScope, t.z.c.t_2.a(CreateAccountViewModel.class), null, InteractorFactory.INSTANCE, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384);
        l0.b.b.p.b.a(viewModelScope, viewModelDefinition, false, 2);
        // W0 receives only the CreateAccountViewModel definition.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        // DownloaderFactory builds the presenter around the CreateAccountViewModel registered
        // above.
        l0.b.b.p.b.a(module.a, new l0.b.b.h.a<>(module.a, t.z.c.t_2.a(CreateAccountPresenter.class), null, DownloaderFactory.INSTANCE, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        return t.s.a;
    }
}
