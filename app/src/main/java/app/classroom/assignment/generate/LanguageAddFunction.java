/*
 * Kotlin callback that appends each learned-language id it receives to the presenter's
 * learnedLanguageIds and returns Unit.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageAddFunction extends Lambda<Unit> implements Function1<String, Unit> {
    public final ModifyAssignmentPresenterImpl presenter;

    public LanguageAddFunction(ModifyAssignmentPresenterImpl modifyAssignmentPresenter) {
        // An arity of 1 matches the single String parameter of Function1.
        super(1);
        this.presenter = modifyAssignmentPresenter;
    }

    @Override
    public final Unit invoke(String obj) {
        String learnedLanguage = (String) obj;
        // A null id throws here, before the presenter's collection is touched, so nothing is
        // added.
        Intrinsics.checkNotNullParameter(learnedLanguage, "learnedLanguage");
        this.presenter.learnedLanguageIds.add(learnedLanguage);
        return Unit.INSTANCE;
    }
}
