package app.viewstate;

import app.util.event.SingleLiveEvent;

import d0.p.q;
import d0.p.w;

import t.z.c.i;

/**
 * addDisposable and a() act on the same disposables instance, which belongs to this view model
 * alone.
 */
public class BaseViewModel<T> extends w {

    public q<T> stateLiveData = new q<>();
    public SingleLiveEvent<Throwable> errorLiveData = new SingleLiveEvent<>();
    public final g0.c.q.a disposables = new g0.c.q.a();

    @Override
    public void a() {
        disposables.d();
    }

    public final void addDisposable(g0.c.q.b disposable) {
        i.f(disposable, "disposable");
        disposables.c(disposable);
    }
}
