/*
 * Base view model that holds a state LiveData, an error event holder and an RxJava
 * CompositeDisposable, which subclasses register subscriptions into through addDisposable.
 */
package app.viewstate;

import app.util.event.SingleLiveEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * addDisposable and a() act on the same disposables instance, which belongs to this view model
 * alone.
 */
public class BaseViewModel<T> extends ViewModel {

    public MutableLiveData<T> stateLiveData = new MutableLiveData<>();
    public SingleLiveEvent<Throwable> errorLiveData = new SingleLiveEvent<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        // clear disposes every registered subscription when the view model is cleared but leaves
        // the container usable, unlike dispose.
        disposables.clear();
    }

    public final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        disposables.add(disposable);
    }
}
