package app.di;

import app.classroom.lessons.contract.ImagePickerContract;
import app.classroom.settings.ClassroomSettingsViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Declares three bindings: ProfileComponent as Single, then ClassroomSettingsViewModel and
 * ImagePickerContract as Factory, in that order.
 */
public final class UserModuleDefinitions extends Lambda implements Function1 {
    public static final UserModuleDefinitions INSTANCE = new UserModuleDefinitions();

    public UserModuleDefinitions() {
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
        ProfileComponentDefinition componentDefinition = ProfileComponentDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition = receiver.a;
        // Each binding asks the receiver for its own options, always with both flags false.
        l0.b.b.h.d options = receiver.a(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        l0.b.b.p.b.a(scopeDefinition,
                new l0.b.b.h.a<>(scopeDefinition, Reflection.getOrCreateKotlinClass(ProfileComponent.class), null,
                        componentDefinition, l0.b.b.h.c.Single, emptyList, options, null, null, 384),
                false, 2);
        RecordDefinition recordDefinition = RecordDefinition.instance;
        l0.b.b.p.b scopeDefinition2 = receiver.a;
        l0.b.b.h.d options2 = receiver.a(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // Kept in a local because the same bean object must also reach W0 below.
        l0.b.b.h.a viewModelBean = new l0.b.b.h.a<>(scopeDefinition2,
                Reflection.getOrCreateKotlinClass(ClassroomSettingsViewModel.class), null, recordDefinition, factory,
                emptyList2, options2, null, null, 384);
        l0.b.b.p.b.a(scopeDefinition2, viewModelBean, false, 2);
        // Only the view model binding is passed to W0; the other two are not.
        t.a.a.a.u0.m.l1.a.W0(viewModelBean);
        SessionDefinition sessionDefinition = SessionDefinition.instance;
        l0.b.b.p.b scopeDefinition3 = receiver.a;
        l0.b.b.h.d options3 = receiver.a(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        // ImagePickerContract is built by SessionDefinition, which returns a
        // ClassroomSettingsPresenter.
        l0.b.b.p.b.a(scopeDefinition3,
                new l0.b.b.h.a<>(scopeDefinition3, Reflection.getOrCreateKotlinClass(ImagePickerContract.class), null,
                        sessionDefinition, factory, emptyList3, options3, null, null, 384),
                false, 2);
        return Unit.INSTANCE;
    }
}
