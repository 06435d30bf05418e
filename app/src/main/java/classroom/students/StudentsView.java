package classroom.students;

import app.base.localization.ActivityHost;

/**
 * Implemented by the fragment, which installs the adapter and the empty view into its inflated
 * layout.
 */
public interface StudentsView extends ActivityHost {
	// The host activity as the hosting fragment returns it (Fragment.getActivity).
	androidx.fragment.app.FragmentActivity getActivity();
    void setStudentsAdapter(StudentsAdapter studentsAdapter);
    void showEmptyView(ClassroomStudentsEmptyView emptyView, int emptyStateItemCountLimit);

    // The same two members under the names the students presenter calls them by.
    default void setAdapter(StudentsAdapter studentsAdapter) {
        setStudentsAdapter(studentsAdapter);
    }

    default void setEmptyView(ClassroomStudentsEmptyView emptyView, int emptyStateItemCountLimit) {
        showEmptyView(emptyView, emptyStateItemCountLimit);
    }
}
