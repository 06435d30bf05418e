/*
 * Hands an edit field's text to a callback only after typing pauses. Each change goes through
 * onTextChanged, which clears the shared DisposableManager, and then through afterTextChanged,
 * which adds a new single-tick timer subscription. The timer result is observed on the main
 * thread, and the callback gets the text read at that moment.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.rx.DisposableManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedTextWatcher implements TextWatcher {
    public final Function1<String, Unit> callback;

    public final DisposableManager disposables = new DisposableManager();

    public DebouncedTextWatcher(Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        DisposableManager disposableManager = this.disposables;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(timeUnit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Both the initial delay and the period are 300 ms on the computation scheduler; take(1)
        // keeps only the first tick, at 300 ms.
        Observable<Long> interval = Observable.interval(Math.max(0L, 300L), Math.max(0L, 300L), timeUnit, scheduler);
        // Delivers the text once, 300 ms after the last change.
        Disposable subscription = interval.take(1L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                // editable is read when the tick fires, so the string reflects the field's content
                // at that moment rather than when the change was scheduled.
                DebouncedTextWatcher.this.callback.invoke(editable.toString());
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(subscription, "Observable.interval(300,\u2026ring())\n                }");
        disposableManager.addDisposable(subscription);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        // For the same edit this runs before afterTextChanged, so the previous pending
        // subscription is cleared before the next one is added.
        this.disposables.clearDisposables();
    }
}
