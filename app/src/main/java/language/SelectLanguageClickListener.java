/*
 * Handles the select-language button: it puts the button into its loading state, then uses the
 * activity's selectedLanguage and lesson to choose one of three routes. When isBelririaInstalled
 * is false it opens a deeplink built from a string resource. For generated lessons it starts a
 * grammar-lesson or vocabulary request, and the consumer of that request takes over. Otherwise it
 * launches a sample-test activity by intent action. Routes that launch an intent set result 306
 * and finish the activity, while a missing language or lesson resets the button and shows an error
 * toast.
 */
package language;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.rx.DisposableManager;
import app.testing.TestType;
import app.network.api.AssignmentApi;
import app.data.repository.AssignmentRepository;

import com.belriria.classroom.R;
import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.classroom.view.custom.language.LanguageSelectorActivity;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.request.GenerateGrammarLessonRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import unnamed.ErrorLogger;

public final class SelectLanguageClickListener implements android.view.View.OnClickListener {
    public final LanguageSelectorActivity activity;

    public SelectLanguageClickListener(LanguageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LanguageSelectorActivity languageSelectorActivity = this.activity;
        CustomButton cachedView = (CustomButton) languageSelectorActivity.findViewById(R.id.selectLanguageButton);
        if (cachedView != null) {
            // Loading is switched on first; in this method only the null-language and null-lesson
            // paths switch it off again.
            cachedView.setLoadingState(true);
        }
        Language selectedLanguage = languageSelectorActivity.selectedLanguage;
        if (selectedLanguage != null) {
            // The deeplink route needs only the language: when the lesson is null, null fills the
            // first format argument.
            if (!languageSelectorActivity.isBelririaInstalled) {
                // Outside the assignment flow the lesson is opened through a deeplink
                Intent intent = new Intent("android.intent.action.VIEW");
                Resources resources = languageSelectorActivity.getResources();
                Object[] objArr2 = new Object[2];
                Lesson currentLesson = languageSelectorActivity.lesson;
                objArr2[0] = currentLesson != null ? currentLesson.getExternalId() : null;
                objArr2[1] = selectedLanguage.getId();
                intent.setData(Uri.parse(resources.getString(R.string.belriria_store_deeplink, objArr2)));
                languageSelectorActivity.primaryLauncher.launch(intent, null);
                // Result 306 and finish follow the launch, the same closing step that
                // CloseOnClickListener uses.
                languageSelectorActivity.setResult(306);
                languageSelectorActivity.finish();
                return;
            }
            Lesson lesson = languageSelectorActivity.lesson;
            if (lesson != null) {
                // A generated lesson needs both a type and a topics list; if either is null, or
                // the type maps to no AssignmentType, the method returns with the button still
                // loading and shows no toast.
                if (languageSelectorActivity.isGeneratedLesson) {
                    Number type = lesson.getType();
                    if (type != null) {
                        int intValue = type.intValue();
                        List<String> topics = lesson.getTopics();
                        if (topics != null) {
                            AssignmentType byValue = AssignmentType.Companion.getByValue(intValue);
                            if (byValue == null) {
                                return;
                            }
                            int ordinal = byValue.ordinal();
                            // Routing goes by the enum's ordinal position, not by the type value:
                            // ordinals 6 and 8 request a generated grammar lesson, 1, 3 and 7
                            // fetch suggested vocabulary, and any other ordinal does nothing.
                            if (ordinal == 6 || ordinal == 8) {
                                // These assignment types get a grammar lesson generated for the topics
                                DisposableManager eventTracker = languageSelectorActivity.eventTracker;
                                AssignmentRepository configManager = languageSelectorActivity.getConfigManager();
                                // A new AssignmentApi is created on each click from the client
                                // returned by getClientWithToken.
                                Object api = ApiClient.getClient(configManager.getClientWithToken()).create(AssignmentApi.class);
                                // The request carries the fixed kind "grammar" and the lesson
                                // topics; LessonLoadConsumer receives the type value, activity,
                                // lesson and language to continue on the main thread, and
                                // ErrorLogger.FIRST handles errors.
                                Disposable subscribe = ((AssignmentApi) api).generateGrammarLesson(new GenerateGrammarLessonRequest("grammar", topics))
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new LessonLoadConsumer<>(intValue, languageSelectorActivity, lesson, selectedLanguage), ErrorLogger.FIRST);
                                eventTracker.addDisposable(subscribe);
                            } else if (ordinal == 1 || ordinal == 3 || ordinal == 7) {
                                DisposableManager eventTracker = languageSelectorActivity.eventTracker;
                                // Threading is the same as in the grammar branch;
                                // VocabularyTopicsConsumer receives the same four values and
                                // ErrorLogger.SECOND takes errors.
                                Disposable subscribe = languageSelectorActivity.getConfigManager().fetchSuggestVocabularyForTopics(topics)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new VocabularyTopicsConsumer<>(intValue, languageSelectorActivity, lesson, selectedLanguage), ErrorLogger.SECOND);
                                eventTracker.addDisposable(subscribe);
                            }
                        }
                    }
                    return;
                }
                // Sample tests default to TestType.TEST; only a lesson type whose AssignmentType
                // ordinal is 2 switches to TEACH_BOT_TEST, so a null or unknown type keeps the
                // default.
                TestType testType = TestType.TEST;
                Number lessonType = lesson.getType();
                if (lessonType != null) {
                    int intValue2 = lessonType.intValue();
                    AssignmentType byValue2 = AssignmentType.Companion.getByValue(intValue2);
                    if (byValue2 != null && byValue2.ordinal() == 2) {
                        testType = TestType.TEACH_BOT_TEST;
                    }
                }
                Intent intent2;
                // Each TestType maps to its own intent action, and the default branch throws for
                // any ordinal outside the two cases.
                switch (testType.ordinal()) {
                    case 0:
                        intent2 = new Intent();
                        intent2.setAction("com.application.belriria.VIEW_SAMPLE_TEST");
                        break;
                    case 1:
                        intent2 = new Intent();
                        intent2.setAction("com.application.belriria.VIEW_SAMPLE_TEACHBOT_TEST");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The receiving activity gets the lesson's external id and the language id as
                // extras, with MIME type text/plain.
                intent2.putExtra("sample_test_id", lesson.getExternalId());
                intent2.putExtra("sample_test_language_code", selectedLanguage.getId());
                intent2.setType("text/plain");
                // Launch, result and finish happen only when some activity resolves the intent;
                // otherwise the method returns with this activity open and the button still
                // loading.
                if (intent2.resolveActivity(languageSelectorActivity.getPackageManager()) != null) {
                    languageSelectorActivity.primaryLauncher.launch(intent2, null);
                    languageSelectorActivity.setResult(306);
                    languageSelectorActivity.finish();
                }
                return;
            }
            // Reached with a language but no lesson: loading is cleared on the button found at the
            // start, then the toast below is shown.
            if (cachedView != null) {
                cachedView.setLoadingState(false);
            }
        } else {
            // No language is selected: the button is looked up again and its loading state cleared
            // before the toast.
            CustomButton loadingButton = (CustomButton) languageSelectorActivity.findViewById(R.id.selectLanguageButton);
            if (loadingButton != null) {
                loadingButton.setLoadingState(false);
            }
        }
        // Duration 0 is Toast.LENGTH_SHORT; the message comes from the something_is_wrong string.
        Toast.makeText(languageSelectorActivity, languageSelectorActivity.getResources().getString(R.string.something_is_wrong), 0).show();
    }
}
