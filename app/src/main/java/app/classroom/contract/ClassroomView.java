package app.classroom.contract;

import app.assignment.list.LessonListAdapter;
import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;

/**
 * Activity host that is handed the lesson list adapter and a ButtonBuilder.
 */
public interface ClassroomView extends ActivityHost {
	// The host activity as the hosting fragment returns it (Fragment.getActivity).
	androidx.fragment.app.FragmentActivity getActivity();
	void setAdapter(LessonListAdapter adapter);
	void showAssignButton(ButtonBuilder buttonBuilder);
}
