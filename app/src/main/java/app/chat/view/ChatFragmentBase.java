package app.chat.view;

import android.os.Bundle;
import android.view.View;

import com.valvolor.chat.demo.chat.fragment.view.ChatFragment;

import d0.b.k.j;
import d0.m.d.m;

import java.util.HashMap;

import t.z.c.i;

/**
 * Forwards each lifecycle callback to the ChatFragment presenter; this class only works as a
 * ChatFragment.
 */
public abstract class ChatFragmentBase<T> extends m implements ActivityProvider {

    @Override
    public j getHostActivity() {
        try {
            // Any exception is turned into null, so a failed lookup never propagates to the
            // presenter.
            return (j) M5();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void F5(View view, Bundle bundle) {
        // The presenter is obtained through getPresenter2 on every callback, not cached here.
        i.f(view, "view");
        ((ChatFragment) this).getPresenter2().onViewCreated(bundle);
    }

    @Override
    public void l5(Bundle bundle) {
        super.l5(bundle);
        ((ChatFragment) this).getPresenter2().onCreate(u_2);
    }

    @Override
    public void D5() {
        S = true;
        ((ChatFragment) this).getPresenter2().onStart();
    }

    @Override
    public void B5() {
        S = true;
        ((ChatFragment) this).getPresenter2().onResume();
    }

    @Override
    public void x5() {
        S = true;
        ((ChatFragment) this).getPresenter2().onStop();
    }

    @Override
    public void p5() {
        S = true;
        ((ChatFragment) this).getPresenter2().detachView();
    }

    @Override
    public void E5() {
        S = true;
        ((ChatFragment) this).getPresenter2().onDestroy();
    }

    // Clears the cached view lookups
    @Override
    public void q5() {
        S = true;
        HashMap viewCache = ((ChatFragment) this).viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
