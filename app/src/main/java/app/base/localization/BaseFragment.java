package app.base.localization;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.viewstate.ViewStateContract;
import d0.m.d.m;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each host callback to the presenter, so getPresenter() must return a non-null presenter
 * whenever these run.
 */
public abstract class BaseFragment<T> extends m implements ActivityHost {
    @Override // d0.m.d.m
    public void B5() {
        this.S = true;
        getPresenter().onResume();
    }

    @Override // d0.m.d.m
    public void D5() {
        this.S = true;
        getPresenter().bind();
    }

    @Override // d0.m.d.m
    public void E5() {
        this.S = true;
        getPresenter().unbind();
    }

    @Override // d0.m.d.m
    public void F5(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        getPresenter().saveState(bundle);
    }

    @Override // d0.m.d.m
    public void l5(Bundle bundle) {
        super.l5(bundle);
        // Runs after super.l5 and passes the field u_2, not the bundle this method receives.
        getPresenter().restoreState(this.u_2);
    }

    @Override // d0.m.d.m
    public void p5() {
        this.S = true;
        getPresenter().onStop();
    }

    @Override // d0.m.d.m
    public void q5() {
        this.S = true;
        onViewReleased();
    }

    @Override // d0.m.d.m
    public void x5() {
        this.S = true;
        getPresenter().onDestroy();
    }

    /**
     * Calls initialize() on the presenter. The presenter reference itself is kept.
     */
    public final void clearPresenter() {
        getPresenter().initialize();
    }

    public abstract ViewStateContract<T> getPresenter();

    /**
     * Hook run from q5 after S is set. It does nothing by default.
     */
    public void onViewReleased() {
    }

    @Override // app.base.localization.ActivityHost
    public AppCompatActivity getActivity() {
        // The cast throws if the object M5() returns is not an AppCompatActivity.
        return (AppCompatActivity) M5();
    }
}
