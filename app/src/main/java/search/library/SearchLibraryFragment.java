/*
 * Fragment for the search-library screen; it implements SearchLibraryView over the
 * fragment_search_library layout. Its presenter is created lazily on the first getPresenter call
 * through PresenterProvider, with this fragment passed as a Koin parameter. View lookups go
 * through findCachedViewById, which stores findViewById results in a map keyed by id.
 * onDestroyView and clearFindViewByIdCache both empty that map, so a recreated hierarchy never
 * gets views from the destroyed one. Setters quietly do nothing when their view is absent, while
 * getLibraryList throws.
 */
package search.library;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.localization.BaseFragment;
import app.resources.ids.ViewIds;
import app.viewstate.ViewStateContract;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.input.CustomEditText;
import com.belriria.classroom.view.custom.input.InputWithError;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.lesson.language.SearchLibraryViewState;

public final class SearchLibraryFragment extends BaseFragment<SearchLibraryViewState> implements SearchLibraryView {
    /**
     * Maps a view id to its looked-up View; created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * Built with LazyThreadSafetyMode.NONE, so it uses no locking; two threads reading it for the
     * first time at once could each build a presenter.
     */
    public final Lazy viewModel;

    @Override
    public void setSearchTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        InputWithError searchByTitleInput = (InputWithError) findCachedViewById(ViewIds.searchByTitleInput);
        if (searchByTitleInput != null) {
            Intrinsics.checkParameterIsNotNull(title, "text");
            // Detach the input's own watcher while the value is set, then attach it again
            TextWatcher watcher = searchByTitleInput.textWatcher;
            // With no watcher attached, the value is set directly at the end of the method.
            if (watcher != null) {
                EditText text = (CustomEditText) searchByTitleInput.findViewById(ViewIds.input);
                if (text != null) {
                    text.removeTextChangedListener(watcher);
                }
                // Set while the watcher is detached, so the watcher does not see this change as
                // user input.
                searchByTitleInput.setValue(title);
                EditText restoredText = (CustomEditText) searchByTitleInput.findViewById(ViewIds.input);
                Unit result;
                if (restoredText != null) {
                    restoredText.addTextChangedListener(searchByTitleInput.textWatcher);
                    result = Unit.INSTANCE;
                } else {
                    // When the input view cannot be found again, control falls through and
                    // setValue runs a second time with the same title.
                    result = null;
                }
                if (result != null) {
                    return;
                }
            }
            searchByTitleInput.setValue(title);
        }
    }

    @Override
    public ViewStateContract getPresenter() {
        // The first call resolves the Lazy and creates the presenter; later calls return that same
        // instance.
        return (SearchLibraryPresenter) viewModel.getValue();
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored but reads back as a miss, so an id that is not found is searched
        // again on every call.
        if (view == null) {
            View root = getView();
            // Before onCreateView has returned a view, or after the view is destroyed, getView is
            // null and the lookup returns null without caching.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public SearchLibraryFragment() {
        // Supplies parametersOf(this) when the presenter is built, so its definition receives this
        // fragment as a parameter.
        final class ParametersProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(SearchLibraryFragment.this);
            }

            public ParametersProducer() {
                super(0);
            }
        }
        ParametersProducer parameters = new ParametersProducer();
        viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresenterProvider(this, null, parameters));
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void setEmptyStateVisible(boolean isVisible) {
        ViewGroup group;
        int visibility;
        // Both branches look up the same container and differ only in the visibility set; GONE
        // also removes its layout space.
        if (isVisible) {
            group = (ConstraintLayout) findCachedViewById(ViewIds.searchLibraryEmptyState);
            if (group == null) {
                return;
            }
            visibility = View.VISIBLE;
        } else {
            group = (ConstraintLayout) findCachedViewById(ViewIds.searchLibraryEmptyState);
            if (group == null) {
                return;
            }
            visibility = View.GONE;
        }
        group.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search_library, container, false);
    }

    @Override
    public LinearLayout getLibraryList() {
        LinearLayout layout = (LinearLayout) findCachedViewById(ViewIds.libraryList);
        // Unlike the other lookups, a missing list throws here instead of returning null, so call
        // it only once the view exists.
        Intrinsics.checkExpressionValueIsNotNull(layout, "libraryList");
        return layout;
    }

    @Override
    public void setConfigClickListener(View.OnClickListener clickListener) {
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        View view = findCachedViewById(ViewIds.searchConfigContainerClickTrap);
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }
}
