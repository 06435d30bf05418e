/*
 * Base presenter that connects a BaseViewModel's state and error LiveData to a view host. bind
 * observes both streams with the host activity as lifecycle owner and then lets the subclass
 * observe more. unbind clears the disposable manager, detaches the same two observers and calls
 * the onBindComplete hook. Subclasses supply the view, the view model, setupViews,
 * observeViewModel and render, and initialize only runs setupViews. The current user is read from
 * and written to the application object when it is a BaseApplication.
 */
package app.viewstate;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.base.localization.ActivityHost;
import app.rx.DisposableManager;

import com.belriria.classroom.core.BaseApplication;
import com.belriria.network.entities.User;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewStatePresenter<T> implements ViewStateContract<T> {

    public final DisposableManager disposables;
    /**
     * Created once in the constructor and reused, so unbind can remove the exact observer instance
     * that bind registered.
     */
    public final Observer<T> dataObserver;
    public final Observer<? super Throwable> errorObserver;

    public BaseViewStatePresenter(ActivityHost view, BaseViewModel<T> viewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        disposables = new DisposableManager();
        // Null states are skipped, so render only ever receives non-null data.
        dataObserver = data -> {
            if (data != null) {
                render(data);
            }
        };

        errorObserver = error -> {
            if (error != null) {
                showError(error);
            }
        };
    }

    @Override
    public void initialize() {
        setupViews();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void unbind() {
        disposables.clearDisposables();

        MutableLiveData<T> stateLiveData = getViewModel().stateLiveData;
        Observer<T> dataObservable = dataObserver;
        stateLiveData.removeObserver(dataObservable);
        getViewModel().errorLiveData.removeObserver(errorObserver);

        onBindComplete();
    }

    @Override
    public void bind() {
        MutableLiveData<T> stateLiveData = getViewModel().stateLiveData;
        ActivityHost viewHost = getView();
        Observer<T> dataObservable = dataObserver;
        // The host activity is the lifecycle owner, so LiveData delivers updates only while that
        // activity is started and drops the observer when the activity is destroyed.
        stateLiveData.observe(viewHost.getHostActivity(), dataObservable);

        getViewModel()
                .errorLiveData
                .observe(getView().getHostActivity(), errorObserver);

        observeViewModel();
    }

    @Override
    public void saveState(Bundle outState) {

    }

    @Override
    public void restoreState(Bundle restoredState) {

    }

    public abstract void setupViews();

    public abstract void observeViewModel();

    public void onBindComplete() {

    }

    public abstract ActivityHost getView();

    public abstract BaseViewModel<T> getViewModel();

    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String message = error.getMessage();
        // A throwable without a message logs this fixed text instead.
        if (message == null) {
            message = "No detailed error message can be found.";
        }

        Log.e("ViewState Error", message);
        error.printStackTrace();
    }

    public final User getCurrentUser() {
        Application application1 = getView().getHostActivity().getApplication();
        // Returns null when the application is not a BaseApplication; in that case setCurrentUser
        // does nothing.
        BaseApplication app = application1 instanceof BaseApplication ? (BaseApplication) application1 : null;
        return app != null ? app.user : null;
    }

    public final void setCurrentUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        Application application1 = getView().getHostActivity().getApplication();
        BaseApplication app = application1 instanceof BaseApplication ? (BaseApplication) application1 : null;
        if (app != null) {
            app.user = user;
        }
    }
}
