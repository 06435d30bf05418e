package app.di;

import com.app.data.repository.ClassroomRepository;
import app.data.repository.DefaultApiRepository;
import app.classroom.dashboard.ClassroomListViewModel;
import app.classroom.list.ImageUploadView;

/**
 * Fills a module with five entries. StorageComponentHolder, ClassroomRepository and
 * DefaultApiRepository use the Single kind; ClassroomListViewModel and ImageUploadView use
 * Factory.
 */
public final class StorageDefinition extends t.z.c.j implements t.z.b.l {
    public static final StorageDefinition INSTANCE = new StorageDefinition();

    public StorageDefinition() {
        super(1);
    }

    @Override
    public Object u(Object receiver) {
        l0.b.b.l.a module = (l0.b.b.l.a) receiver;
        l0.b.b.h.c factoryKind = l0.b.b.h.c.Factory;
        l0.b.b.h.c singleKind = l0.b.b.h.c.Single;
        t.z.c.i.f(module, "$receiver");
        l0.b.b.p.b holderScope = module.a;
        l0.b.b.p.b.a(holderScope, new l0.b.b.h.a<>(holderScope, t.z.c.t_2.a(StorageComponentHolder.class), null, ScopeFactory.INSTANCE, singleKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        l0.b.b.p.b repositoryScope = module.a;
        l0.b.b.p.b.a(repositoryScope, new l0.b.b.h.a<>(repositoryScope, t.z.c.t_2.a(ClassroomRepository.class), null, RepositoryDefinition.INSTANCE, singleKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        l0.b.b.p.b apiRepositoryScope = module.a;
        l0.b.b.p.b.a(apiRepositoryScope, new l0.b.b.h.a<>(apiRepositoryScope, t.z.c.t_2.a(DefaultApiRepository.class), null, ApiRepositoryDefinition.INSTANCE, singleKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        l0.b.b.p.b viewModelScope = module.a;
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(viewModelScope, t.z.c.t_2.a(ClassroomListViewModel.class), null, SessionHolderDefinition.INSTANCE, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384);
        l0.b.b.p.b.a(viewModelScope, viewModelDefinition, false, 2);
        // W0 receives only the ClassroomListViewModel definition.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        // RepositoryFactory builds this entry, and it asks scope.a for the ClassroomListViewModel
        // registered just above.
        l0.b.b.p.b.a(module.a, new l0.b.b.h.a<>(module.a, t.z.c.t_2.a(ImageUploadView.class), null, RepositoryFactory.INSTANCE, factoryKind, t.v.p.o_2, module.a(false, false), null, null, 384), false, 2);
        return t.s.a;
    }
}
