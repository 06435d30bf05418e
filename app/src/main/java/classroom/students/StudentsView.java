package classroom.students;

import app.base.localization.ActivityHost;

/**
 * Implemented by the fragment, which installs the adapter and the empty view into its inflated
 * layout.
 */
public interface StudentsView extends ActivityHost {
    void setStudentsAdapter(StudentsAdapter studentsAdapter);
    void showEmptyView(ClassroomStudentsEmptyView emptyView, int emptyStateItemCountLimit);
}
