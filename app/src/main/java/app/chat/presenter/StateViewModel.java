package app.chat.presenter;

import d0.p.q;
import d0.p.w;

import app.chat.network.SingleLiveEvent;

import t.z.c.i;

/**
 * Holds the state and error streams together with the subscriptions that must end when a() runs.
 */
public class StateViewModel<T> extends w {

    public q<T> stateLiveData;
    public SingleLiveEvent<Throwable> errorLiveData;

    public StateViewModel() {
        stateLiveData = new q<>();
        errorLiveData = new SingleLiveEvent<>();
    }

    public final g0.c.q.a disposables = new g0.c.q.a();

    // Disposes all collected subscriptions
    @Override
    public void a() {
        disposables.d();
    }

    /**
     * Subscriptions added here live until a() disposes them.
     */
    public final void addDisposable(g0.c.q.b disposable) {
        i.f(disposable, "disposable");
        disposables.c(disposable);
    }
}
