/*
 * Holds the favorites screen's state and runs the paged lesson request. fetchPelmeTro$default
 * calls the user API for one page on the IO scheduler and delivers the outcome on the main thread
 * to the success and error consumers. It registers the subscription with addDisposable. The
 * constructor seeds the state with a loading value.
 */
package app.pelmetro.presenter;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.response.PelmeTroResponse;

import app.viewstate.BaseViewModel;
import app.data.repository.LatestIoSchedulerC;
import app.data.repository.UserRepository;
import app.network.api.UserApi;

public final class PelmeTroViewModel
extends BaseViewModel<PelmeTroViewState> {
    public UserRepository userController;

    public PelmeTroViewModel(UserRepository userRepository) {
        super();
        this.userController = userRepository;
        // Mask 7 sets bit 1, so isLoading becomes true, and hasMoreItem and favoriteList start
        // null.
        this.stateLiveData.setValue(new PelmeTroViewState(false, null, null, 7));
    }

    public static void fetchPelmeTro$default(PelmeTroViewModel pelmeTroViewModel, int page, io.reactivex.functions.Consumer resultConsumer, io.reactivex.functions.Consumer pageConsumer, int mask) {
        // Bit 2 drops the result consumer and bit 4 the page consumer. The presenter passes 4 for
        // a first page and the scroll listener passes 2 for a next one.
        if ((mask & 2) != 0) {
            resultConsumer = null;
        }
        if ((mask & 4) != 0) {
            pageConsumer = null;
        }
        UserRepository userRepository = pelmeTroViewModel.userController;
        Object api = ApiClient.getClient(userRepository.getClientWithToken()).create(UserApi.class);
        io.reactivex.Single<PelmeTroResponse> request = ((UserApi) api).getPelmeTro(page).retryWhen(LatestIoSchedulerC.instance);
        // Delivery on the main thread is needed because the consumers call LiveData.setValue,
        // which may only be called on the main thread.
        io.reactivex.disposables.Disposable disposable = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new FetchLessonsSuccessConsumer<>(pelmeTroViewModel, resultConsumer, pageConsumer),
                new FetchLessonsErrorConsumer<>(pelmeTroViewModel, resultConsumer, pageConsumer));
        pelmeTroViewModel.addDisposable(disposable);
    }

}
