/*
 * Takes the language picked on the create-classroom screen, stores it on the activity and
 * refreshes the create button. It is a one-argument Kotlin function, so whatever offers the
 * selection calls invoke with the chosen language.
 */
package app.classroom.actions;

import com.belriria.classroom.classrooms.CreateClassroomActivity;
import com.belriria.classroom.classrooms.CreateClassroomActivityKt;
import com.belriria.classroom.model.language.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectedFunction extends Lambda<kotlin.Unit> implements Function1<Language, Unit> {

	public final CreateClassroomActivity activity;

    @Override
    public Unit invoke(Language language) {
        // A null language throws here. The choice is stored before updateCreateButton runs, so the
        // update sees the new selection.
        Intrinsics.checkParameterIsNotNull(language, "selectedLanguage");
        activity.language = language;
        CreateClassroomActivityKt.updateCreateButton(activity);
        return Unit.INSTANCE;
    }

	public LanguageSelectedFunction(CreateClassroomActivity createClassroomActivity) {
        // super(1) gives the Lambda an arity of one argument, matching Function1.
        super(1);
        this.activity = createClassroomActivity;
    }

}
