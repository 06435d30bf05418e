/*
 * Hosts the classroom student list: it inflates fragment_classroom_students, implements the
 * StudentsView calls that install the adapter and attach an empty-state view, and resolves its
 * presenter lazily from Koin with itself as the parameter. Child views are kept by id in
 * findCachedView. onDestroyView and onViewReleased empty that cache, so later lookups search the
 * current hierarchy rather than a discarded one.
 */
package classroom.students;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.ids.ViewIds;
import app.base.localization.BaseFragment;
import app.viewstate.ViewStateContract;
import app.classroom.students.list.ClassroomStudentsViewState;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.recyclerview.RecyclerViewEmptySupport;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClassroomStudentsFragment extends BaseFragment<ClassroomStudentsViewState> implements StudentsView {
    /**
     * Created by the PresenterProvider on the first getValue. Mode NONE means no locking, so it is
     * meant to be read on one thread.
     */
    public final Lazy presenter;
    public HashMap viewCache;

    @Override
    public void onViewReleased() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void showEmptyView(ClassroomStudentsEmptyView classroomStudentsEmptyView, int emptyStateItemCountLimit) {
        // -1 is MATCH_PARENT, so the empty view fills the list container in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // Both lookups give null while the fragment has no view, and each step is then skipped
        // instead of failing.
        ConstraintLayout constraintLayout = (ConstraintLayout) this.findCachedView(ViewIds.listContainer);
        if (constraintLayout != null) {
            constraintLayout.addView(classroomStudentsEmptyView, layoutParams);
        }

        RecyclerViewEmptySupport recyclerViewEmptySupport = (RecyclerViewEmptySupport) this.findCachedView(ViewIds.studentList);
        if (recyclerViewEmptySupport != null) {
            // The list gets the view and the limit. 8 is GONE and 0 is VISIBLE, so the empty view
            // is added hidden and the list is shown.
            recyclerViewEmptySupport.setListEmptyView(classroomStudentsEmptyView);
            recyclerViewEmptySupport.setEmptyStateItemCountLimit(emptyStateItemCountLimit);
            if (classroomStudentsEmptyView != null) {
                classroomStudentsEmptyView.setVisibility(8);
            }
            recyclerViewEmptySupport.setVisibility(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_classroom_students, container, false);
    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            // With no root view, null is returned and nothing is cached. This happens before
            // onCreateView and after the view is destroyed.
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }

    }

    @Override
    public ViewStateContract<ClassroomStudentsViewState> getPresenter() {
        return (StudentsPresenter) this.presenter.getValue();
    }

    @Override
    public void setStudentsAdapter(StudentsAdapter studentsAdapter) {
        RecyclerViewEmptySupport recyclerView = (RecyclerViewEmptySupport) this.findCachedView(ViewIds.studentList);
        if (recyclerView != null) {
            // Orientation 1 is vertical and the list is not reversed. requireActivity throws if
            // the fragment is not attached.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireActivity(), 1, false));
        }

        recyclerView = (RecyclerViewEmptySupport) this.findCachedView(ViewIds.studentList);
        if (recyclerView != null) {
            recyclerView.setAdapter(studentsAdapter);
        }

    }

    public ClassroomStudentsFragment() {
        // Supplies this fragment as the injection parameter of the presenter
        final class PresenterParameters extends Lambda implements Function0 {
            public PresenterParameters() {
                super(0);
            }

            @Override
            public Object invoke() {
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(ClassroomStudentsFragment.this);
            }
        }

        // The provider has no qualifier and calls Koin only on first presenter access, so
        // constructing the fragment resolves nothing.
        PresenterParameters parameters = new PresenterParameters();
        this.presenter = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresenterProvider(this, null, parameters));
    }
}
