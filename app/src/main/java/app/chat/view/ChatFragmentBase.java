/*
 * Fragment base that forwards its lifecycle callbacks to the presenter from ChatFragment's
 * getPresenter2 and supplies the host activity to that presenter. Every callback casts this to
 * ChatFragment, so only that subclass can use it; onCreate passes the fragment arguments rather
 * than the saved state bundle.
 */
package app.chat.view;

import android.os.Bundle;
import android.view.View;

import com.valvolor.chat.demo.chat.fragment.view.ChatFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChatFragmentBase<T> extends Fragment implements ActivityProvider {

    @Override
    public AppCompatActivity getHostActivity() {
        // requireActivity throws when the fragment is not attached, and that case becomes a null
        // return, which callers check.
        try {
            return (AppCompatActivity) requireActivity();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Rejects a null view, then forwards only the saved state to the presenter.
        Intrinsics.checkNotNullParameter(view, "view");
        ((ChatFragment) this).getPresenter2().onViewCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((ChatFragment) this).getPresenter2().onCreate(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        ((ChatFragment) this).getPresenter2().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ChatFragment) this).getPresenter2().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ChatFragment) this).getPresenter2().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ChatFragment) this).getPresenter2().detachView();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ChatFragment) this).getPresenter2().onDestroy();
    }

    // Clears the cached view lookups
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = ((ChatFragment) this).viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
