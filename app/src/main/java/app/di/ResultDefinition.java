package app.di;

import app.classroom.vocabulary.VocabularyPresenter;
import app.classroom.vocabulary.VocabularyViewModel;
import classroom.vocabulary.VocabularyView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a VocabularyPresenter; DatabaseModuleDefinitions2 binds it under
 * VocabularyPresenterContract as Factory.
 */
public final class ResultDefinition extends Lambda implements Function2 {
    public static final ResultDefinition instance = new ResultDefinition();

    public ResultDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        // The view comes from the caller's parameters as the first destructured value; a value of
        // another type fails the cast.
        VocabularyView view = (VocabularyView) e.c.b.a.a.h0(scope, "$receiver", (l0.b.b.m.a) it,
                "<name for destructuring parameter 0>");
        // The view model comes from the scope, not from the parameters.
        VocabularyViewModel viewModel = (VocabularyViewModel) scope.a(
                Reflection.getOrCreateKotlinClass(VocabularyViewModel.class), null, null);
        return new VocabularyPresenter(view, viewModel);
    }
}
