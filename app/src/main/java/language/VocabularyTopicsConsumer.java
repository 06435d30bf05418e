/*
 * Turns a topic vocabulary suggestion into a request for a generated vocabulary lesson. The
 * expressions that have an id are reduced to a list of integer ids. That list is sent through
 * AssignmentApi.generateVocabularyLesson on the IO scheduler, and the result is observed on the
 * main thread. Success goes to a LessonSuccessConsumer that opens the sample test for this
 * activity and language; errors go to ErrorLogConsumer. The subscription is handed to the
 * activity's DisposableManager.
 */
package language;

import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.view.custom.language.LanguageSelectorActivity;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.expression.Expression;
import com.belriria.network.entities.request.GenerateVocabularyLessonRequest;
import com.belriria.network.entities.response.SuggestVocabularyForTopicsResponse;

import app.rx.DisposableManager;
import app.network.api.AssignmentApi;
import app.data.repository.ApiRepository;
import app.data.repository.AssignmentRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VocabularyTopicsConsumer<T> implements io.reactivex.functions.Consumer {
    public final LanguageSelectorActivity activity;
    public final Language language;

    /**
     * The int and Lesson arguments are not kept.
     */
    public VocabularyTopicsConsumer(int i, LanguageSelectorActivity languageSelectorActivity, Lesson lesson, Language language2) {
        this.activity = languageSelectorActivity;
        this.language = language2;
    }

    @Override
    public void accept(Object obj) {
        Iterable expressions = ((SuggestVocabularyForTopicsResponse) obj).getExpressions();
        ArrayList arrayList = null;
        // A null expression list leaves arrayList null, so no request is made; an empty list still
        // sends a request with no ids.
        if (expressions != null) {
            // Keep only expressions that have an id, then collect the ids
            ArrayList arrayList2 = new ArrayList();
            for (Object next : expressions) {
                if (((Expression) next).getId() != null) {
                    arrayList2.add(next);
                }
            }
            Iterable<Expression> iterable = arrayList2;
            // arrayList2 is a collection, so collectionSizeOrDefault returns its filtered size as
            // the capacity. Example: ids 5, null and 9 give a filtered list of two and the ids [5,
            // 9].
            arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            for (Expression expression : iterable) {
                Integer id = expression.getId();
                if (id != null) {
                    arrayList.add(Integer.valueOf(id.intValue()));
                } else {
                    // The first pass dropped null ids, so this branch is reached only if getId
                    // returns null on a second read.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        if (arrayList != null) {
            LanguageSelectorActivity activity = this.activity;
            DisposableManager eventTracker = activity.eventTracker;
            // A null repository falls through to throw null below, which raises a
            // NullPointerException.
            AssignmentRepository configManager = activity.getConfigManager();
            if (configManager != null) {
                Intrinsics.checkParameterIsNotNull(arrayList, "expressionIds");
                // The client is built from the repository's token client, and a new AssignmentApi
                // proxy is created on each call.
                Object api = ApiClient.getClient(configManager.getClientWithToken()).create(AssignmentApi.class);
                Intrinsics.checkExpressionValueIsNotNull(api, "ApiClient.getClient(getA\u2026ssignmentApi::class.java)");
                // The request runs on Schedulers.io, and both consumers are called on the Android
                // main thread.
                io.reactivex.disposables.Disposable disposable = ((AssignmentApi) api).generateVocabularyLesson(new GenerateVocabularyLessonRequest("expressions_ids", arrayList))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LessonSuccessConsumer<>(this), ErrorLogConsumer.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(disposable, "assignmentController.gen\u2026                       })");
                // Registers the subscription with the activity's DisposableManager so the activity
                // holds it.
                eventTracker.addDisposable(disposable);
                return;
            }
            throw null;
        }
    }
}
