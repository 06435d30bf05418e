/*
 * Success consumer for the vocabulary lesson request. It takes the emitted GeneratedLesson and
 * opens it with openSampleTest, using the activity and language held by the
 * VocabularyTopicsConsumer that created it.
 */
package language;

import com.belriria.classroom.view.custom.language.LanguageSelectorActivity;
import com.belriria.network.entities.GeneratedLesson;

import kotlin.jvm.internal.Intrinsics;

public final class LessonSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final VocabularyTopicsConsumer owner;

    public LessonSuccessConsumer(VocabularyTopicsConsumer vocabularyTopicsConsumer) {
        this.owner = vocabularyTopicsConsumer;
    }

    @Override
    public void accept(Object obj) {
        GeneratedLesson generatedLesson = (GeneratedLesson) obj;
        // Read from the owner on each call; both owner fields are final, so they are the values
        // the owner was built with.
        LanguageSelectorActivity activity = this.owner.activity;
        Intrinsics.checkExpressionValueIsNotNull(generatedLesson, "generatedLesson");
        LanguageSelectorActivity.openSampleTest(activity, generatedLesson, this.owner.language);
    }
}
