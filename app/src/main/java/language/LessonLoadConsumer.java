/*
 * RxJava consumer that takes a GeneratedLesson and opens it through
 * LanguageSelectorActivity.openSampleTest with the stored activity and language. The int and
 * Lesson constructor arguments are not kept, so only the activity and the language affect the
 * result.
 */
package language;

import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.view.custom.language.LanguageSelectorActivity;
import com.belriria.network.entities.GeneratedLesson;
import com.belriria.network.entities.Lesson;

import kotlin.jvm.internal.Intrinsics;

public final class LessonLoadConsumer<T> implements io.reactivex.functions.Consumer {
    public final LanguageSelectorActivity activity;
    public final Language language;

    public LessonLoadConsumer(int i, LanguageSelectorActivity languageSelectorActivity, Lesson lesson, Language language2) {
        this.activity = languageSelectorActivity;
        this.language = language2;
    }

    @Override
    public void accept(Object obj) {
        // The cast fails if the stream emits anything other than a GeneratedLesson.
        GeneratedLesson generatedLesson = (GeneratedLesson) obj;
        LanguageSelectorActivity languageSelectorActivity = this.activity;
        Intrinsics.checkExpressionValueIsNotNull(generatedLesson, "generatedLesson");
        LanguageSelectorActivity.openSampleTest(languageSelectorActivity, generatedLesson, this.language);
    }
}
