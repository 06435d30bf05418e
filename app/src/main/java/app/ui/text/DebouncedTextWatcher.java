package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.rx.DisposableManager;

import g0.c.Scheduler;
import g0.c.p.a.AndroidSchedulers;
import g0.c.q.Disposable;
import g0.c.s.Consumer;
import g0.c.t.b.Functions;
import g0.c.t.b.ObjectHelper;
import g0.c.t.e.c.ObservableInterval;
import g0.c.t.e.c.ObservableTake;
import g0.c.v.Schedulers;

import java.util.concurrent.TimeUnit;

import t.Unit;
import t.z.b.Function1;
import t.z.c.Intrinsics;

/**
 * Calls back with the field's text once typing has paused for 300 ms.
 */
public final class DebouncedTextWatcher implements TextWatcher {
    public final Function1<String, Unit> callback;

    public final DisposableManager disposables = new DisposableManager();

    public DebouncedTextWatcher(Function1<? super String, Unit> callback) {
        Intrinsics.f(callback, "callback");
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.f(editable, "s");
        DisposableManager disposableManager = this.disposables;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.a_5;
        ObjectHelper.requireNonNull(timeUnit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The take(1) below makes the period irrelevant; only the first 300 ms delay matters.
        ObservableInterval interval = new ObservableInterval(Math.max(0L, 300L), Math.max(0L, 300L), timeUnit, scheduler);
        // Delivers the text once, 300 ms after the last change.
        Disposable subscription = new ObservableTake<>(interval, 1L).j(Schedulers.b_4).a(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                // Reads the editable at delivery time, so the callback gets the latest text rather
                // than the text from when the timer started.
                DebouncedTextWatcher.this.callback.invoke(editable.toString());
            }
        }, Functions.d, Functions.b, Functions.c_3);
        Intrinsics.b(subscription, "Observable.interval(300,\u2026ring())\n                }");
        // Kept so the next onTextChanged can cancel it before it fires.
        disposableManager.addDisposable(subscription);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.f(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.f(charSequence, "s");
        // Each keystroke cancels the pending delivery, and afterTextChanged restarts the 300 ms
        // wait.
        this.disposables.clearDisposables();
    }
}
