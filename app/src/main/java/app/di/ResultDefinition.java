/*
 * Koin definition lambda that builds a VocabularyPresenter from two inputs: a VocabularyView
 * passed as the first definition parameter, and a VocabularyViewModel resolved from the receiving
 * scope. Each call gives a new presenter.
 */
package app.di;

import app.classroom.vocabulary.VocabularyPresenter;
import app.classroom.vocabulary.VocabularyViewModel;
import classroom.vocabulary.VocabularyView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ResultDefinition extends Lambda implements Function2 {
    public static final ResultDefinition instance = new ResultDefinition();

    public ResultDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "<name for destructuring parameter 0>");
        // Read by position; passing a different type first makes this cast throw a
        // ClassCastException.
        VocabularyView view = (VocabularyView) ((DefinitionParameters) it).component1();
        // No qualifier or parameters, so the VocabularyViewModel definition is resolved by class
        // alone.
        VocabularyViewModel viewModel = (VocabularyViewModel) scope.get(
                Reflection.getOrCreateKotlinClass(VocabularyViewModel.class), null, null);
        return new VocabularyPresenter(view, viewModel);
    }
}
