/*
 * Keeps the lesson search screen's state in the inherited state LiveData, with the current search
 * request stored inside that state. fetchLessons sends the request to the classroom API. On
 * success it replaces the state with a copy carrying the returned sections; on failure it replaces
 * it with a copy and posts the error. In both cases it reports the outcome as a Boolean to the
 * caller's consumer. The constructor seeds an initial state so the request getter and setter have
 * an object to work on.
 */
package app.lesson.language;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.request.SearchLessonRequest;
import com.belriria.network.entities.response.SearchConfigResponse;
import com.belriria.network.entities.response.SearchLessonResponse;
import com.belriria.network.entities.search.SearchConfig;

import java.util.List;

import app.network.api.ClassroomApi;
import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.ClientFlowMapper2;
import app.data.repository.UserRepository;
import app.viewstate.BaseViewModel;

public final class LessonSearchViewModel extends BaseViewModel<SearchLibraryViewState> {
    public ClassroomRepository classroomController;
    public UserRepository userController;

    /**
     * The search call is retried as ClientFlowMapper2 decides. It runs on the io scheduler, and
     * both results are delivered on the main thread.
     */
    public final void fetchLessons(SearchLessonRequest searchLessonRequest, final io.reactivex.functions.Consumer<Boolean> consumer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchLessonRequest, "searchLessonRequest");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consumer, "searchLessonResultConsumer");
        ClassroomRepository classroomController = this.classroomController;
        Object api = ApiClient.getClient(classroomController.getClientWithToken()).create(ClassroomApi.class);
        io.reactivex.Single<SearchLessonResponse> lessonRequest = ((ClassroomApi) api).searchLibrary(searchLessonRequest).retryWhen(ClientFlowMapper2.INSTANCE);
        io.reactivex.disposables.Disposable disposable = lessonRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                SearchLessonResponse response = (SearchLessonResponse) value;
                androidx.lifecycle.MutableLiveData<SearchLibraryViewState> stateLiveData = LessonSearchViewModel.this.stateLiveData;
                SearchLibraryViewState state = stateLiveData.getValue();
                // The new state carries response.getSections(); when there is no current state,
                // the LiveData is set to null.
                stateLiveData.setValue(state != null ? SearchLibraryViewState.copy(state, false, response.getSections(), null, null, 12) : null);
                // The consumer is told only after the state update, so it already sees the new
                // sections.
                consumer.accept(Boolean.TRUE);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                Throwable error = (Throwable) value;
                // On failure, the consumer hears false first; then the state is updated and the
                // error is posted, in that order.
                consumer.accept(Boolean.FALSE);
                androidx.lifecycle.MutableLiveData<SearchLibraryViewState> stateLiveData = LessonSearchViewModel.this.stateLiveData;
                SearchLibraryViewState state = stateLiveData.getValue();
                stateLiveData.setValue(state != null ? SearchLibraryViewState.copy(state, false, null, null, null, 14) : null);
                LessonSearchViewModel.this.errorLiveData.setValue(error);
            }
        });
        // Added to the inherited disposable set so the request can be disposed with the view
        // model.
        addDisposable(disposable);
    }

    /**
     * Returns the request stored in the current state, or null when the LiveData holds no state.
     */
    public final SearchLessonRequest getSearchRequest() {
        SearchLibraryViewState state = this.stateLiveData.getValue();
        if (state != null) {
            return state.searchParams;
        }
        return null;
    }

    /**
     * Returns an empty list when there is no state, no search configuration or no levels in it.
     */
    public final List<SearchConfig> getLevels() {
        SearchConfigResponse searchConfig;
        List levels;
        SearchLibraryViewState state = this.stateLiveData.getValue();
        return (state == null || (searchConfig = state.searchConfig) == null || (levels = searchConfig.getLevels()) == null) ? kotlin.collections.EmptyList.INSTANCE : levels;
    }

    /**
     * Assigns the field on the current state object without calling setValue, so LiveData
     * observers are not notified. With no current state, the request is dropped.
     */
    public final void setSearchRequest(SearchLessonRequest searchLessonRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchLessonRequest, "searchParams");
        SearchLibraryViewState state = this.stateLiveData.getValue();
        if (state != null) {
            state.searchParams = searchLessonRequest;
        }
    }

    public LessonSearchViewModel(ClassroomRepository classroomRepository, UserRepository userRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classroomRepository, "classroomController");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userController");
        this.classroomController = classroomRepository;
        this.userController = userRepository;
        // Gives the LiveData a starting state, so getSearchRequest and setSearchRequest work
        // before any fetch.
        this.stateLiveData.setValue(new SearchLibraryViewState(false, null, null, null, 15));
    }
}
