/*
 * Base fragment that forwards its lifecycle callbacks to the presenter a subclass returns from
 * getPresenter. getPresenter is called anew on every callback from onCreate through onDestroy, so
 * it must return a non-null presenter for that whole span. Subclasses react to view teardown by
 * overriding onViewReleased, which onDestroyView calls after the fragment's own teardown.
 */
package app.base.localization;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.viewstate.ViewStateContract;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<T> extends Fragment implements ActivityHost {
    @Override // d0.m.d.m
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override // d0.m.d.m
    public void onStart() {
        super.onStart();
        getPresenter().bind();
    }

    @Override // d0.m.d.m
    public void onStop() {
        super.onStop();
        getPresenter().unbind();
    }

    @Override // d0.m.d.m
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Receives the saved-instance bundle, which is null when the fragment is created for the
        // first time.
        getPresenter().saveState(bundle);
    }

    @Override // d0.m.d.m
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getPresenter().restoreState(getArguments());
    }

    @Override // d0.m.d.m
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onStop();
    }

    @Override // d0.m.d.m
    public void onDestroyView() {
        super.onDestroyView();
        onViewReleased();
    }

    @Override // d0.m.d.m
    public void onPause() {
        super.onPause();
        getPresenter().onDestroy();
    }

    public final void clearPresenter() {
        getPresenter().initialize();
    }

    public abstract ViewStateContract<T> getPresenter();

    public void onViewReleased() {
    }

    /**
     * Clears a subclass's cache of looked-up views; nothing to clear here.
     */
    public void _$_clearFindViewByIdCache() {
    }

    public void clearFindViewByIdCache() {
    }

    @Override // app.base.localization.ActivityHost
    public AppCompatActivity getHostActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast fails unless the host is an AppCompatActivity.
        return (AppCompatActivity) requireActivity();
    }
}
