/*
 * Holds a screen's view state and errors as LiveData for presenters to observe, and collects Rx
 * subscriptions that end when the ViewModel is cleared.
 */
package app.chat.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.network.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public class StateViewModel<T> extends ViewModel {

    public MutableLiveData<T> stateLiveData;
    public SingleLiveEvent<Throwable> errorLiveData;

    public StateViewModel() {
        stateLiveData = new MutableLiveData<>();
        errorLiveData = new SingleLiveEvent<>();
    }

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    // Disposes all collected subscriptions
    @Override
    public void onCleared() {
        // clear disposes every held subscription but keeps the container usable, unlike dispose.
        disposables.clear();
    }

    public final void addDisposable(io.reactivex.disposables.Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        disposables.add(disposable);
    }
}
