/*
 * Hosts the vocabulary list screen: it inflates the layout and lets a lazily created presenter
 * drive it through the VocabularyView methods. Through these the presenter attaches the adapter,
 * layout manager and scroll listener, toggles the empty state and binds the assign button. The
 * screen type comes from the field or, after recreation, from the arguments under "screenType".
 * View lookups go through a per-fragment id-to-View cache that onDestroyView clears, so a later
 * view hierarchy is not served views from the old one.
 */
package classroom.vocabulary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.localization.BaseFragment;
import app.classroom.vocabulary.VocabularyViewState;
import app.dialog.button.ButtonBuilder;
import app.resources.ids.ViewIds;
import app.ui.scroll.EndlessScrollListener;
import app.viewstate.ViewStateContract;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.button.CustomButton;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Shows one vocabulary list, strong or weak, as chosen by the screenType passed to the
 * constructor (kept in the arguments).
 */
public final class VocabularyFragment extends BaseFragment<VocabularyViewState> implements VocabularyView {

    /**
     * Resolved on the first getPresenter call, so the presenter is not built in the constructor.
     */
    public final Lazy presenterLazy;

    /**
     * Null when built through the no-argument constructor; getScreenType then reads the arguments
     * instead.
     */
    public VocabularyScreenType screenType;

    // The fragment manager recreates the fragment with this constructor; the type is then read
    // back from the arguments.
    public VocabularyFragment() {
        this(null);
    }

    public VocabularyFragment(VocabularyScreenType screenType) {
        super();
        this.screenType = screenType;
        // Arguments are only set when a type is given, so the no-argument path leaves the
        // arguments to whatever the framework restores.
        if (screenType != null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("screenType", screenType);
            setArguments(arguments);
        }
        // The presenter is created with this view as its parameter
        Function0<Object> parameters = new Function0<Object>() {
            @Override
            public Object invoke() {
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(VocabularyFragment.this);
            }
        };
        // LazyThreadSafetyMode.NONE adds no locking, so the first getValue must not race across
        // threads.
        presenterLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new VocabularyPresenterFactory(this, null, parameters));
    }

    @Override
    public ViewStateContract<VocabularyViewState> getPresenter() {
        // The lazy value must implement VocabularyPresenter, or this cast throws
        // ClassCastException.
        return (VocabularyPresenter) presenterLazy.getValue();
    }

    @Override
    public VocabularyScreenType getScreenType() {
        // requireArguments throws IllegalStateException when no arguments exist, and the key must
        // match the one written in the constructor.
        return screenType != null ? screenType : (VocabularyScreenType) requireArguments().getSerializable("screenType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vocabulary, container, false);
    }

    @Override
    public void setAdapterAndLayout(VocabularyAdapter vocabularyAdapter, LinearLayoutManager linearLayoutManager) {
        // Both lookups go through the cache; before the view exists they return null and nothing
        // is set.
        RecyclerView vocabularyList = (RecyclerView) findCachedViewById(ViewIds.vocabularyList);
        if (vocabularyList != null) {
            vocabularyList.setLayoutManager(linearLayoutManager);
        }
        RecyclerView vocabularyList2 = (RecyclerView) findCachedViewById(ViewIds.vocabularyList);
        if (vocabularyList2 != null) {
            vocabularyList2.setAdapter(vocabularyAdapter);
        }
    }

    @Override
    public void showEmptyState(boolean show, String string) {
        // Hiding the empty state leaves its title text as it was; only visibility changes.
        if (show) {
            RecyclerView vocabularyList = (RecyclerView) findCachedViewById(ViewIds.vocabularyList);
            if (vocabularyList != null) {
                vocabularyList.setVisibility(View.GONE);
            }
            ConstraintLayout vocabularyEmptyState = (ConstraintLayout) findCachedViewById(ViewIds.vocabularyEmptyState);
            if (vocabularyEmptyState != null) {
                vocabularyEmptyState.setVisibility(View.VISIBLE);
            }

            TextView vocabularyEmptyStateTitle = (TextView) findCachedViewById(ViewIds.vocabularyEmptyStateTitle);
            if (vocabularyEmptyStateTitle != null) {
                vocabularyEmptyStateTitle.setText(string);
            }
        } else {
            RecyclerView vocabularyList = (RecyclerView) findCachedViewById(ViewIds.vocabularyList);
            if (vocabularyList != null) {
                vocabularyList.setVisibility(View.VISIBLE);
            }
            ConstraintLayout vocabularyEmptyState = (ConstraintLayout) findCachedViewById(ViewIds.vocabularyEmptyState);
            if (vocabularyEmptyState != null) {
                vocabularyEmptyState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAssignButton(ButtonBuilder buttonBuilder) {
        CustomButton assignNewLessonButton = (CustomButton) findCachedViewById(ViewIds.assignNewLessonButton);
        if (assignNewLessonButton != null) {
            assignNewLessonButton.bind(buttonBuilder);
        }
    }

    @Override
    public void addScrollListener(EndlessScrollListener onScrollChangeListener) {
        RecyclerView vocabularyList = (RecyclerView) findCachedViewById(ViewIds.vocabularyList);
        if (vocabularyList != null) {
            // addOnScrollListener adds rather than replaces, so each call registers one more
            // listener.
            vocabularyList.addOnScrollListener(onScrollChangeListener);
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap<Integer, View> cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Cached views belong to the destroyed hierarchy and must be dropped before a new view is
        // created.
        super.onDestroyView();
        HashMap<Integer, View> cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * Created lazily on the first lookup.
     */
    public HashMap<Integer, View> cachedViews;

    public View findCachedViewById(int viewId) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        // A stored null counts as a miss, so an id not found earlier is searched for again.
        View cachedView = cachedViews.get(viewId);
        if (cachedView == null) {
            View viewObject = getView();
            // Before onCreateView or after the view is destroyed there is nothing to search, and
            // nothing is cached.
            if (viewObject == null) {
                return null;
            }
            cachedView = viewObject.findViewById(viewId);
            cachedViews.put(viewId, cachedView);
        }
        return cachedView;
    }
}
