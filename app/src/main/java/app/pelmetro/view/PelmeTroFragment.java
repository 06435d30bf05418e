/*
 * Hosts the favorite-lessons list and its empty state and serves as the presenter's view. On first
 * access the presenter is resolved from Koin as a LessonListCallback, with this fragment passed as
 * the definition's parameter. The presenter then calls setupList, showLessonDetail and setLoading.
 * These find the RecyclerView and empty-state layout through a per-view cache of findViewById
 * results. The cache is cleared when the view is destroyed or released, so views from an old
 * layout are not reused.
 */
package app.pelmetro.view;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;
import app.base.localization.BaseFragment;
import app.viewstate.ViewStateContract;
import app.pelmetro.presenter.PelmeTroViewState;
import app.ui.scroll.EndlessScrollListener;

import com.belriria.classroom.R;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PelmeTroFragment extends BaseFragment<PelmeTroViewState> implements LessonListView {
    /**
     * Lazy value without locking: the first getPresenter call triggers the Koin lookup, and later
     * calls return the same object.
     */
    public final Lazy viewModel$delegate;
    public HashMap viewCache;

    @Override
    public ViewStateContract getPresenter() {
        // The resolved object is cast to LessonListCallback and returned as a ViewStateContract.
        return (LessonListCallback) this.viewModel$delegate.getValue();
    }

    /**
     * Returns the cached view for an id, or looks it up under the fragment's root view and caches
     * it. Returns null while there is no root view. A null lookup result is stored, but a null get
     * counts as a miss, so the next call looks it up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Cached views belong to the destroyed view hierarchy, so they are dropped before a
            // new view is created.
            hashMap.clear();
        }
    }

    public PelmeTroFragment() {
        // Supplies the lookup parameters for the presenter built around this fragment.
        final class ViewModelOwner extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // parametersOf wraps this fragment so the Koin definition for LessonListCallback
                // can receive it.
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(PelmeTroFragment.this);
            }

            public ViewModelOwner() {
                super(0);
            }
        }
        ViewModelOwner viewModelOwner = new ViewModelOwner();
        // NONE skips synchronization, so the lazy value must first be read from a single thread.
        this.viewModel$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, null, viewModelOwner));
    }

    /**
     * Deferred Koin lookup for a LessonListCallback. The lazy delegate runs it once, with the
     * given qualifier and parameter supplier.
     */
    public static final class ViewModelResolver extends Lambda implements Function0 {
        public final ComponentCallbacks owner;
        public final org.koin.core.qualifier.Qualifier qualifier;
        public final Function0 parameters;

        @Override
        public final Object invoke() {
            ComponentCallbacks componentCallbacks = this.owner;
            org.koin.core.qualifier.Qualifier model = this.qualifier;
            Function0 parameters = this.parameters;
            // A null qualifier selects the unnamed definition for the type.
            return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(LessonListCallback.class), model, parameters);
        }

        public ViewModelResolver(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier model, Function0 parameters) {
            super(0);
            this.owner = componentCallbacks;
            this.qualifier = model;
            this.parameters = parameters;
        }
    }

    @Override
    public void setupList(LessonListAdapter favoriteLessonAdapter, LinearLayoutManager layoutManager) {
        // Lookups after the first are served from the view cache, and a missing list skips that
        // step.
        RecyclerView list = (RecyclerView) this.findCachedView(ViewIds.favoriteLessonList);
        if (list != null) {
            list.setLayoutManager(layoutManager);
        }
        RecyclerView list1 = (RecyclerView) this.findCachedView(ViewIds.favoriteLessonList);
        if (list1 != null) {
            list1.setAdapter(favoriteLessonAdapter);
        }
        RecyclerView list2 = (RecyclerView) this.findCachedView(ViewIds.favoriteLessonList);
        if (list2 != null) {
            list2.setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    public void onViewReleased() {
        // Clears the same cache as onDestroyView, so the next lookup searches the current root
        // view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void showLessonDetail(EndlessScrollListener onScrollChangeListener) {
        RecyclerView list = (RecyclerView) this.findCachedView(ViewIds.favoriteLessonList);
        if (list != null) {
            // addOnScrollListener appends to the RecyclerView's listener list rather than
            // replacing it, so each call adds one more listener.
            list.addOnScrollListener(onScrollChangeListener);
        }
    }

    @Override
    public void setLoading(boolean empty) {
        // Switches between the lesson list and the empty state.
        if (empty) {
            RecyclerView list = (RecyclerView) this.findCachedView(ViewIds.favoriteLessonList);
            if (list != null) {
                // In Android's View constants 8 is GONE and 0 is VISIBLE, so exactly one of the
                // list and the empty state is shown.
                list.setVisibility(8);
            }
            ConstraintLayout emptyState = (ConstraintLayout) this.findCachedView(ViewIds.favoriteLessonEmptyState);
            if (emptyState != null) {
                emptyState.setVisibility(0);
            }
        } else {
            RecyclerView list = (RecyclerView) this.findCachedView(ViewIds.favoriteLessonList);
            if (list != null) {
                list.setVisibility(0);
            }
            ConstraintLayout emptyState = (ConstraintLayout) this.findCachedView(ViewIds.favoriteLessonEmptyState);
            if (emptyState != null) {
                emptyState.setVisibility(8);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_favorite_lessons, viewGroup, false);
    }
}
