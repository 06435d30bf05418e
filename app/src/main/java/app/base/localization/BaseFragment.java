package app.base.localization;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.viewstate.ViewStateContract;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each host callback to the presenter, so getPresenter() must return a non-null presenter
 * whenever these run.
 */
public abstract class BaseFragment<T> extends Fragment implements ActivityHost {
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        getPresenter().bind();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        getPresenter().unbind();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getPresenter().saveState(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // Runs once the view exists (after onViewCreated, where saveState ran) and passes the
        // arguments, not the bundle this method receives.
        getPresenter().restoreState(getArguments());
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        getPresenter().onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        onViewReleased();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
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
     * Hook run from onDestroyView after the super call. It does nothing by default.
     */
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
        // The cast throws if the object requireActivity() returns is not an AppCompatActivity.
        return (AppCompatActivity) requireActivity();
    }
}
