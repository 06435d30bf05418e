/*
 * Fetches a student's strong or weak vocabulary one page at a time and publishes the growing lists
 * through stateLiveData. Each fetch builds a StudentApi on the repository's token client and lets
 * a ClientFlowMapper handle retries. It subscribes on the io scheduler and observes on the Android
 * main thread. There the new page is appended to the matching list and a copied state is set. On
 * failure a copy with isLoading false is set and the throwable goes to errorLiveData. Both
 * subscriptions are handed to addDisposable.
 */
package app.classroom.vocabulary;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.expression.Expression;

import app.data.repository.ApiRepository;
import app.data.repository.ClientFlowMapper21;
import app.data.repository.ClientFlowMapper22;
import app.data.repository.SkillStatsRepository;
import app.network.api.StudentApi;
import app.viewstate.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class VocabularyViewModel extends BaseViewModel<VocabularyViewState> {
    public SkillStatsRepository studentController;
    public VocabularyViewModel(SkillStatsRepository studentController) {
        super();
        Intrinsics.checkParameterIsNotNull(studentController, "studentController");
        this.studentController = studentController;
        // Mask 7 in the four-argument constructor makes the first state loading, with both lists
        // null until a page arrives.
        this.stateLiveData.setValue(new VocabularyViewState(false, null, null, 7));
    }

    /**
     * Despite its name, pageCount here is the zero-based page index sent to the API. The presenter
     * passes page and the scroll listener passes pageCount - 1.
     */
    public final void fetchStrongWords(String studentId, final int pageCount) {
        Intrinsics.checkParameterIsNotNull(studentId, "studentId");
        SkillStatsRepository controller = this.studentController;
        if (controller == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(studentId, "studentId");
        Object api = ApiClient.getClient(controller.getClientWithToken()).create(StudentApi.class);
        Intrinsics.checkExpressionValueIsNotNull(api, "ApiClient.getClient(getA…e(StudentApi::class.java)");
        // Strong words come from getActiveVocabulary. retryWhen lets ClientFlowMapper21.INSTANCE
        // decide on retries before an error reaches the error consumer.
        io.reactivex.Single<List<Expression>> request = ((StudentApi) api).getActiveVocabulary(studentId, pageCount).retryWhen(ClientFlowMapper21.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(request, "api.fetchVocabularyStron…chedulers.io())\n        }");
        io.reactivex.disposables.Disposable subscription = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                List<Expression> expressions = (List) obj;
                VocabularyViewState state = VocabularyViewModel.this.stateLiveData.getValue();
                List<Expression> strongWords = state != null ? state.vocabularyStrongWords : null;
                // The stored list is reused only if it is mutable, so pages accumulate in one
                // list; otherwise a new ArrayList starts the accumulation. For example, two pages
                // of 15 words leave 30 in the list.
                if (!TypeIntrinsics.isMutableList(strongWords)) {
                    strongWords = null;
                }
                if (strongWords == null) {
                    strongWords = new ArrayList<>();
                }
                Intrinsics.checkExpressionValueIsNotNull(expressions, "it");
                strongWords.addAll(expressions);
                MutableLiveData<VocabularyViewState> liveData = VocabularyViewModel.this.stateLiveData;
                VocabularyViewState current = liveData.getValue();
                // Mask 4 keeps the current weak list, sets isLoading to false and stores the grown
                // strong list. If no state exists, the LiveData is set to null.
                liveData.setValue(current != null ? VocabularyViewState.copy$default(current, false, strongWords, null, 4) : null);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                MutableLiveData<VocabularyViewState> liveData = VocabularyViewModel.this.stateLiveData;
                VocabularyViewState current = liveData.getValue();
                // Mask 6 keeps both lists and only sets isLoading to false, so words already
                // loaded stay visible after an error.
                liveData.setValue(current != null ? VocabularyViewState.copy$default(current, false, null, null, 6) : null);
                VocabularyViewModel.this.errorLiveData.setValue(throwable);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "studentController.fetchV…e = it\n                })");
        addDisposable(subscription);
    }

    public final void fetchWeakWords(String studentId, final int pageCount) {
        Intrinsics.checkParameterIsNotNull(studentId, "studentId");
        SkillStatsRepository controller = this.studentController;
        if (controller == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(studentId, "studentId");
        Object api = ApiClient.getClient(controller.getClientWithToken()).create(StudentApi.class);
        Intrinsics.checkExpressionValueIsNotNull(api, "ApiClient.getClient(getA…e(StudentApi::class.java)");
        // Weak words come from getPassiveVocabulary, with ClientFlowMapper22.INSTANCE handling
        // retries.
        io.reactivex.Single<List<Expression>> request = ((StudentApi) api).getPassiveVocabulary(studentId, pageCount).retryWhen(ClientFlowMapper22.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(request, "api.fetchVocabularyWeakW…chedulers.io())\n        }");
        io.reactivex.disposables.Disposable subscription = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                List<Expression> expressions = (List) obj;
                VocabularyViewState state = VocabularyViewModel.this.stateLiveData.getValue();
                List<Expression> weakWords = state != null ? state.vocabularyWeakWords : null;
                if (!TypeIntrinsics.isMutableList(weakWords)) {
                    weakWords = null;
                }
                if (weakWords == null) {
                    weakWords = new ArrayList<>();
                }
                Intrinsics.checkExpressionValueIsNotNull(expressions, "it");
                weakWords.addAll(expressions);
                MutableLiveData<VocabularyViewState> liveData = VocabularyViewModel.this.stateLiveData;
                VocabularyViewState current = liveData.getValue();
                // Mask 2 keeps the current strong list, sets isLoading to false and stores the
                // grown weak list.
                liveData.setValue(current != null ? VocabularyViewState.copy$default(current, false, null, weakWords, 2) : null);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                MutableLiveData<VocabularyViewState> liveData = VocabularyViewModel.this.stateLiveData;
                VocabularyViewState current = liveData.getValue();
                liveData.setValue(current != null ? VocabularyViewState.copy$default(current, false, null, null, 6) : null);
                VocabularyViewModel.this.errorLiveData.setValue(throwable);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "studentController.fetchV…e = it\n                })");
        addDisposable(subscription);
    }
}
